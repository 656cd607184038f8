#!/usr/bin/env bash
# Stand-in for the cluster script deleteRelease.sh, on the folders that lib.sh describes.
# deleteRelease.sh RELEASE: removes the release with its pods and services.
. "$(dirname "$0")/lib.sh"
ns=$(cat "$CLUSTER/releases/$1/namespace" 2>/dev/null) || fail "Error: release: not found: $1"
while read -r svc; do
    rm -rf "$CLUSTER/$ns/services/$svc" "$CLUSTER/$ns/pods/$svc"-*
done < "$CLUSTER/releases/$1/services"
rm -rf "$CLUSTER/releases/$1"
echo "release \"$1\" uninstalled"
