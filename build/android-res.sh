#!/usr/bin/env bash
# Unpacks each AAR and puts its classes in the output directory, where Maven's class path has them.
# Links the app's resources with those of every unpacked AAR (Debian's aapt2, against the API 29
# framework-res.apk), writes R for com.braravan and for each AAR package, and points Robolectric at
# the linked resources through com/android/tools/test_config.properties. A non-empty app name
# overlays the app's app_name string.
# Usage: android-res.sh <project dir> <target dir> <framework-res.apk> [app name]
set -euo pipefail
base=$1; target=$2; framework=$3; app_name=${4:-}
out=$target/android-res; gen=$target/generated-sources/r
rm -rf "$out" "$gen"; mkdir -p "$out/flat" "$gen"
classes=$target/classes; mkdir -p "$classes"
for f in "$target"/aar-files/*.aar; do
  d=$target/aars/$(basename "$f" .aar)
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && jar xf "$j")
  done
done
links=(); pkgs=()
for aar in "$target"/aars/*/; do
  name=$(basename "$aar")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    aapt2 compile --dir "$aar/res" -o "$out/flat/$name.zip"
    links+=(-R "$out/flat/$name.zip")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt2 compile --dir "$base/src/main/res" -o "$out/flat/app.zip"
links+=(-R "$out/flat/app.zip")
if [ -n "$app_name" ]; then
  mkdir -p "$out/name/values"
  echo "<resources><string name=\"app_name\">$app_name</string></resources>" > "$out/name/values/strings.xml"
  aapt2 compile --dir "$out/name" -o "$out/flat/name.zip"
  links+=(-R "$out/flat/name.zip")
fi
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt2 link -o "$out/app.apk" -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
  "${links[@]}" "${assets[@]}" --auto-add-overlay \
  --java "$gen" --extra-packages "$extra"
cfg=$target/generated-test-resources/com/android/tools
mkdir -p "$cfg"
{
  echo "android_resource_apk=$out/app.apk"
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  [ -d "$base/src/main/assets" ] && echo "android_merged_assets=$base/src/main/assets"
  echo "android_custom_package=com.braravan"
} > "$cfg/test_config.properties"
