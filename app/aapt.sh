#!/usr/bin/env bash
# Builds R (one set of ids for every package the code imports R from) and the binary resources
# that Robolectric reads, with Debian's aapt against Debian's framework-res.apk.
set -euo pipefail
app="$(cd "$(dirname "$0")" && pwd)"
root="$(cd "$app/.." && pwd)"
aars="$root/aars/target/aars"
out="$app/target"
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"

res_args=(-S "$root/src/main/res")
pkgs=(com.evravan.mfctyy com.dalnomex.tools com.hhjz.adlib com.qq.e com.kwad.sdk)
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" \
  --extra-packages "$extra"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.quarevex.djsmf
PROPS
