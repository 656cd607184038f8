#!/usr/bin/env bash
# Stand-in for the cluster script installUCDAgent.sh, on the folders that lib.sh describes.
# installUCDAgent.sh SERVICE NAMESPACE RELEASE: installs the service <RELEASE>-ucdagent, an agent of
# the UCD server SERVICE.
. "$(dirname "$0")/lib.sh"
check_release "$3" "$2"
[ -e "$CLUSTER/$2/services/$3-ucdagent" ] && fail "Error: the agent $3-ucdagent is already installed"
add_service "$3" "$2" ucdagent
pod=$(find_pod "$3-ucdagent" "$2") || exit 1
echo "server=$1" > "$pod/agent.properties"
echo "agent $3-ucdagent installed for $1"
