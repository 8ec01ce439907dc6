#!/bin/bash
# Unpacks the AARs that build/libs copied, links the app's resources with theirs into
# target/resources.ap_, writes R.java for the app and each library package, merges the AARs'
# classes.jar into target/aar-classes.jar, and tells Robolectric where the resources are.
set -e
ROOT="$1"; T="$ROOT/target"
rm -rf "$T/aar"
for a in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"; mkdir -p "$d" && (cd "$d" && jar xf "$a")
done
# Debian's aapt reads ids only in their long form
sed -i 's|<id name=|<item type="id" name=|' "$T"/aar/*/res/values/values.xml
RES=(); PKGS=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && PKGS+=("$p")
done
rm -rf "$T/generated/r" && mkdir -p "$T/generated/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$T/generated/r" -F "$T/resources.ap_"
rm -rf "$T/aar-classes" && mkdir -p "$T/aar-classes"
for j in "$T"/aar/*/classes.jar "$T"/aar/*/libs/*.jar; do
  [ -f "$j" ] && (cd "$T/aar-classes" && jar xf "$j")
done
# Keep the Kotlin module files: kotlinc finds the libraries' top-level functions through them.
find "$T/aar-classes/META-INF" -type f ! -name '*.kotlin_module' -delete
jar cf "$T/aar-classes.jar" -C "$T/aar-classes" .
mkdir -p "$T/test-config/com/android/tools"
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.renrilin.horn.prank.funny.sound
PROPS
