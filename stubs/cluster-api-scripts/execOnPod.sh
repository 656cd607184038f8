#!/usr/bin/env bash
# Stand-in for the cluster script execOnPod.sh, on the folders that lib.sh describes.
# execOnPod.sh POD NAMESPACE COMMAND: runs COMMAND with bash inside the first pod whose name starts with POD.
. "$(dirname "$0")/lib.sh"
pod=$(find_pod "$1" "$2") || exit 1
cd "$pod" && exec bash -c "$3"
