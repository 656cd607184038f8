#!/usr/bin/env bash
# Stand-in for the cluster script getServiceIP.sh, on the folders that lib.sh describes.
# getServiceIP.sh SOLUTION SERVICE NAMESPACE [TIMEOUT]: prints the address of the service.
. "$(dirname "$0")/lib.sh"
cat "$CLUSTER/$3/services/$2" 2>/dev/null || fail "Error: service $2 not found in namespace $3"
