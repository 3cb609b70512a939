#!/usr/bin/env bash
# Android resource step of the Maven build (called by maven-antrun-plugin in generate-sources).
#   in : target/aar-files/*.aar          (maven-dependency-plugin:copy-dependencies, includeTypes=aar)
#   out: target/aar/<artifact>/          unpacked AARs (res patched for aapt 1)
#        target/classes/                 every AAR's classes.jar + libs/*.jar, so javac and surefire see them
#        target/generated-sources/r/     R.java for the app package and every AAR package with resources
#        target/resources.ap_            resource apk for Robolectric
#        target/test-classes/com/android/tools/test_config.properties
# usage: aapt.sh <basedir> <build dir> <R package>
set -euo pipefail
BASE=$1 OUT=$2 APP_PACKAGE=$3
ANDROID_JAR=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }

rm -rf "$OUT/aar" "$OUT/generated-sources/r"
mkdir -p "$OUT/aar" "$OUT/classes" "$OUT/generated-sources/r"
res=() packages=(com.brarefen.board com.brarefen.common)
for aar in "$OUT"/aar-files/*.aar; do
  dir=$OUT/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$OUT/classes"; fi
  done
  [ -n "$(find "$dir/res" -type f -print -quit 2>/dev/null)" ] || continue
  # aapt 1 (API 29) cannot read some resource XML written by AAPT2 / for API 31+:
  #  <id name=".."/>                      -> <item type="id" name=".."/>
  #  <attr format=".." name="android:x"/>  -> <attr name="android:x"/>  (format on a framework attr = "already defined")
  #  <attr name="android:lStar"/>         -> local attr android_lStar (API 31 attr unknown to API 29; keeps the
  #                                          R.styleable.ColorStateListItem_android_lStar field androidx.core reads)
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr format="float" name="android_lStar"/>#g' {} +
  res+=(-S "$dir/res")
  packages+=("$(grep -o -m1 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$ANDROID_JAR" \
  -S "$BASE/src/main/res" "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$BASE/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
rm -rf "$OUT/aar-files"   # consumed: a later build must not see AARs of versions no longer in the pom
echo "aapt: R.java for $APP_PACKAGE + ${#packages[@]} library packages, $(du -h "$OUT/resources.ap_" | cut -f1) resources.ap_"
