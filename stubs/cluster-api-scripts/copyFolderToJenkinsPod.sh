#!/usr/bin/env bash
# Stand-in for the cluster script copyFolderToJenkinsPod.sh, on the folders that lib.sh describes.
# copyFolderToJenkinsPod.sh POD NAMESPACE LOCAL REMOTE: as copyFolderToPod.sh.
. "$(dirname "$0")/lib.sh"
exec "$(dirname "$0")/copyFolderToPod.sh" "$@"
