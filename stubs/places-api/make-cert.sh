#!/usr/bin/env bash
# Creates, when missing, the TLS key store, trust store and hosts file for the places API stand-in.
# Usage: make-cert.sh OUTPUT_DIR [ADDRESS]   (e.g. target/places-api 127.0.0.1: the loopback address the names map to)
set -euo pipefail
out="${1:?usage: make-cert.sh OUTPUT_DIR [ADDRESS]}"
address="${2:-127.0.0.1}"
pw=changeit
mkdir -p "$out"

if [ ! -s "$out/server.p12" ]; then
  rm -f "$out/truststore.p12" "$out/places.pem"
  keytool -genkeypair -alias places -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=places.example" -ext "SAN=dns:places.example,dns:*.places.example" \
    -storetype PKCS12 -keystore "$out/server.p12" -storepass "$pw" -keypass "$pw" 2>/dev/null
fi
if [ ! -s "$out/places.pem" ]; then
  keytool -exportcert -rfc -alias places -keystore "$out/server.p12" -storetype PKCS12 \
    -storepass "$pw" -file "$out/places.pem" 2>/dev/null
fi
if [ ! -s "$out/truststore.p12" ]; then
  keytool -importcert -noprompt -alias places -file "$out/places.pem" \
    -storetype PKCS12 -keystore "$out/truststore.p12" -storepass "$pw" >/dev/null 2>&1
fi
# The hosts file names this machine's loopback address for the API's host and its language hosts.
for h in places.example en.places.example es.places.example it.places.example \
         pt.places.example de.places.example fr.places.example; do
  echo "$address $h"
done > "$out/hosts.tmp"
mv "$out/hosts.tmp" "$out/hosts"
