#!/usr/bin/env bash
# Stand-in for the cluster script copyFolderToPod.sh, on the folders that lib.sh describes.
# copyFolderToPod.sh POD NAMESPACE LOCAL REMOTE: copies a folder's content, or what a pattern
# such as dir/* matches, to REMOTE in the first pod whose name starts with POD.
. "$(dirname "$0")/lib.sh"
pod=$(find_pod "$1" "$2") || exit 1
dest="$pod/${4#/}"
mkdir -p "$dest"
if [ -d "$3" ]; then
    cp -R "$3"/. "$dest"
else
    [ -d "$(dirname "$3")" ] || fail "Error: $3: no such file or directory"
    for f in $3; do
        [ -e "$f" ] && cp -R "$f" "$dest"
    done
fi
echo "copied $3 to ${pod##*/}:$4"
