#!/usr/bin/env bash
# Stand-in for the cluster script copyFolderToJenkinsPod.sh: hands on to the stand-in named below.
# copyFolderToJenkinsPod.sh POD NAMESPACE LOCAL REMOTE: as copyFolderToPod.sh.
exec "$(dirname "$0")/copyFolderToPod.sh" "$@"
