#!/usr/bin/env bash
# Stand-in for the cluster script getSolutionIP.sh, on the folders that lib.sh describes.
# getSolutionIP.sh SOLUTION SERVICE NAMESPACE: prints the address of the service.
. "$(dirname "$0")/lib.sh"
exec "$(dirname "$0")/getServiceIP.sh" "$@"
