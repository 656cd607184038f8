#!/usr/bin/env bash
# Stand-in for the cluster script getServiceEndpoints.sh, on the folders that lib.sh describes.
# getServiceEndpoints.sh SOLUTION RELEASE NAMESPACE [TIMEOUT]: prints the release's URLs.
. "$(dirname "$0")/lib.sh"
check_release "$2" "$3"
endpoints "$2"
