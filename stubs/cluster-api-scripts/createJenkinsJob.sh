#!/usr/bin/env bash
# Stand-in for the cluster script createJenkinsJob.sh, on the folders that lib.sh describes.
# createJenkinsJob.sh JENKINS_URL JOB CONFIG_FILE API_TOKEN: stores CONFIG_FILE as the job's config.xml
# in that Jenkins pod.
. "$(dirname "$0")/lib.sh"
[[ "$1" == *://jenkins.* ]] || fail "Error: $1 is not a Jenkins"
release=$(release_of "$1") || exit 1
[ -n "$4" ] || fail "Error: 401 Unauthorized"
[ -f "$3" ] || fail "Error: $3: no such file"
pod=$(find_pod "$release-jenkins" "$(cat "$CLUSTER/releases/$release/namespace")") || exit 1
job="$pod/var/jenkins_home/jobs/$2"
[ -e "$job" ] && fail "Error: a job already exists with the name $2"
mkdir -p "$job"
cp "$3" "$job/config.xml"
echo "created job $2 on $1"
