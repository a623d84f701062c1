#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links the resources with Debian's aapt:
# R.java for the app and the libraries, and the resources apk that Robolectric loads.
set -euo pipefail
FRAMEWORK_RES="$1" T="${2:-target}"
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/generated-test-config/com/android/tools"
res_dirs=() packages=(androidx.databinding.library)
for file in "$T"/aar/*.aar; do
  aar="$T/aar/$(basename "$file" .aar)/"
  [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"
    # this aapt reads ids only in their <item type="id"> form
    [ -d "$aar/res" ] && find "$aar/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +; }
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  [ -d "$aar/res" ] && res_dirs+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I "$FRAMEWORK_RES" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/generated-test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.solrivex.develop.timer
PROPS
