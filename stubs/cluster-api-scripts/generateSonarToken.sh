#!/usr/bin/env bash
# Stand-in for the cluster script generateSonarToken.sh, on the folders that lib.sh describes.
# generateSonarToken.sh SONAR_URL: prints SonarToken followed by a new token of that SonarQube.
. "$(dirname "$0")/lib.sh"
[[ "$1" == *://sonarqube.* ]] || fail "Error: $1 is not a SonarQube"
release_of "$1" > /dev/null || exit 1
echo "SonarToken$(tr -dc a-f0-9 < /dev/urandom | head -c 40)"
