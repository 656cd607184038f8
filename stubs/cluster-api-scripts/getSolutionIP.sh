#!/usr/bin/env bash
# Stand-in for the cluster script getSolutionIP.sh: hands on to the stand-in named below.
# getSolutionIP.sh SOLUTION SERVICE NAMESPACE: prints the address of the service.
exec "$(dirname "$0")/getServiceIP.sh" "$@"
