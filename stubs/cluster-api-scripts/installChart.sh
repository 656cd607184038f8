#!/usr/bin/env bash
# Stand-in for the cluster script installChart.sh, on the folders that lib.sh describes.
# installChart.sh CHART RELEASE NAMESPACE: installs the release, its pods and its services.
. "$(dirname "$0")/lib.sh"
chart=$1 release=$2 ns=$3
[ -e "$CLUSTER/releases/$release" ] && fail "Error: cannot re-use a name that is still in use: $release"
mkdir -p "$CLUSTER/releases/$release"
echo "$ns" > "$CLUSTER/releases/$release/namespace"
echo "$chart" > "$CLUSTER/releases/$release/chart"
for svc in jenkins sonarqube deploy velocity dashboard sofy-admin onetest; do
    add_service "$release" "$ns" "$svc"
done
echo "NAME: $release"
echo "NAMESPACE: $ns"
echo "STATUS: deployed"
