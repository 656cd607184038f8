#!/usr/bin/env bash
# Installs the stand-in for the Kubernetes cluster (cluster-api-scripts/) where ClusterAPI runs its
# scripts, and makes the folders under /home/DevSecOps/ that DeployToolChain writes to and copies
# from. It can be run again.
set -e
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p /home/DevSecOps/cluster-api-scripts /home/DevSecOps/copyToJenkinsPod/onetest \
    /home/DevSecOps/copyToSonarPod /home/DevSecOps/ProjectFiles
install -m 755 "$here"/cluster-api-scripts/* /home/DevSecOps/cluster-api-scripts/
echo "stand-in cluster installed in /home/DevSecOps/cluster-api-scripts"
