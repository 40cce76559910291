#!/bin/bash
# Starts (or stops) Debian's prosody on loopback as the app's XMPP server, for the tests and a local run.
#   tools/xmpp-server.sh start DIR [user:password ...]   -> c2s on 127.0.0.1:${XMPP_PORT:-5222}, domain xmpp.example,
#                                                         STARTTLS (self-signed cert DIR/xmpp.example.crt, trust store DIR/truststore.jks),
#                                                         stream management (XEP-0198), ping, vcard-temp, offline messages
#   tools/xmpp-server.sh stop DIR
# The app is pointed at it by the system properties xmpp.host / xmpp.port / xmpp.domain and javax.net.ssl.trustStore.
set -e
cmd=$1; dir=$(realpath -m "$2"); shift 2
domain=xmpp.example
port=${XMPP_PORT:-5222}
case "$cmd" in
start)
  command -v prosody >/dev/null || { echo "prosody is not installed (apt-get install prosody)" >&2; exit 1; }
  mkdir -p "$dir/data" "$dir/certs"
  if [ ! -f "$dir/certs/$domain.crt" ]; then
    openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=$domain" -addext "subjectAltName=DNS:$domain" \
      -keyout "$dir/certs/$domain.key" -out "$dir/certs/$domain.crt" 2>/dev/null
    rm -f "$dir/truststore.jks"
    keytool -importcert -noprompt -alias "$domain" -file "$dir/certs/$domain.crt" \
      -keystore "$dir/truststore.jks" -storepass changeit >/dev/null 2>&1
  fi
  cat > "$dir/prosody.cfg.lua" <<CFG
run_as_root = true
prosody_user = "$(id -un)"
prosody_group = "$(id -gn)"
pidfile = "$dir/prosody.pid"
data_path = "$dir/data"
daemonize = false
log = { info = "$dir/prosody.log" }
interfaces = { "127.0.0.1" }
c2s_ports = { $port }
s2s_ports = { }
c2s_require_encryption = true
authentication = "internal_plain"
modules_enabled = { "saslauth", "tls", "disco", "roster", "smacks", "ping", "vcard", "offline", "posix" }
modules_disabled = { "s2s" }
certificates = "$dir/certs"
VirtualHost "$domain"
  ssl = { key = "$dir/certs/$domain.key", certificate = "$dir/certs/$domain.crt" }
CFG
  for account in "$@"; do
    prosodyctl --config "$dir/prosody.cfg.lua" register "${account%%:*}" "$domain" "${account#*:}" >/dev/null 2>&1
    # As on the app's server, a new account has an empty vCard (loading it answers the empty card, not item-not-found).
    vcard="$dir/data/${domain//./%2e}/vcard/${account%%:*}.dat"
    [ -f "$vcard" ] || { mkdir -p "${vcard%/*}"; echo 'return { ["name"] = "vCard"; ["attr"] = { ["xmlns"] = "vcard-temp"; }; };' > "$vcard"; }
  done
  prosody --config "$dir/prosody.cfg.lua" >"$dir/prosody.out" 2>&1 &
  echo $! > "$dir/prosody.run.pid"
  for i in $(seq 1 50); do
    (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null && exit 0
    sleep 0.2
  done
  echo "prosody did not start, see $dir/prosody.log" >&2; exit 1
  ;;
stop)
  if [ -f "$dir/prosody.run.pid" ]; then
    pid=$(cat "$dir/prosody.run.pid")
    kill "$pid" 2>/dev/null || true
    for i in $(seq 1 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
  fi
  rm -f "$dir/prosody.run.pid"
  ;;
esac
