#!/usr/bin/env bash
# Stand-in for the cluster script deletePod.sh, on the folders that lib.sh describes.
# deletePod.sh POD NAMESPACE: deletes the first pod whose name starts with POD; its replacement
# starts under a new name with the same files, as on a persistent volume.
. "$(dirname "$0")/lib.sh"
pod=$(find_pod "$1" "$2") || exit 1
new="${pod%-*}-$(suffix)"
mv "$pod" "$new"
echo "pod \"${pod##*/}\" deleted"
echo "pod \"${new##*/}\" started"
