#!/usr/bin/env bash
# Stand-in for the cluster script waitForServices.sh, on the folders that lib.sh describes.
# waitForServices.sh URLS TIMEOUT: succeeds when each URL (comma or space separated) is served.
. "$(dirname "$0")/lib.sh"
for url in ${1//,/ }; do
    release_of "$url" > /dev/null || exit 1
    echo "$url is up"
done
