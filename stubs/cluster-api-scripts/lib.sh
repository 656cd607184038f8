# Stand-in for the Kubernetes cluster: the helpers that the stand-in scripts in this folder share.
# The cluster is kept as folders on this machine: releases/<RELEASE>/ holds a release's namespace,
# chart and service names, <NAMESPACE>/pods/<POD>/ a pod's file system and
# <NAMESPACE>/services/<SERVICE> a service's address, a host name under .localhost.
CLUSTER=/home/DevSecOps/cluster

fail() {
    echo "$*" >&2
    exit 1
}

suffix() {
    tr -dc a-z0-9 < /dev/urandom | head -c 5
}

# check_release RELEASE NAMESPACE: fails unless RELEASE is installed in NAMESPACE
check_release() {
    [ "$(cat "$CLUSTER/releases/$1/namespace" 2>/dev/null)" = "$2" ] \
        || fail "Error: release $1 not found in namespace $2"
}

# add_service RELEASE NAMESPACE NAME: starts the pod <RELEASE>-<NAME>-<suffix> behind the service
# <RELEASE>-<NAME>, whose address is <NAME>.<RELEASE>.<NAMESPACE>.localhost
add_service() {
    mkdir -p "$CLUSTER/$2/pods/$1-$3-$(suffix)" "$CLUSTER/$2/services"
    echo "$3.$1.$2.localhost" > "$CLUSTER/$2/services/$1-$3"
    echo "$1-$3" >> "$CLUSTER/releases/$1/services"
}

# endpoints RELEASE: the URL of each service of an installed release, one a line
endpoints() {
    local ns svc
    ns=$(cat "$CLUSTER/releases/$1/namespace") || exit 1
    while read -r svc; do
        echo "http://$(cat "$CLUSTER/$ns/services/$svc")"
    done < "$CLUSTER/releases/$1/services"
}

# release_of URL: the installed release that serves URL
release_of() {
    local r
    for r in "$CLUSTER"/releases/*; do
        [ -d "$r" ] && endpoints "${r##*/}" | grep -qxF "$1" && { echo "${r##*/}"; return; }
    done
    fail "Error: no service at $1"
}

# find_pod PREFIX NAMESPACE: the folder of the first pod whose name starts with PREFIX
find_pod() {
    local pod
    for pod in "$CLUSTER/$2/pods/$1"*; do
        [ -d "$pod" ] && { echo "$pod"; return; }
    done
    fail "Error: no pod $1 in namespace $2"
}
