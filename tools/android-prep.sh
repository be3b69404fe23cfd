#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin:build-classpath
# has listed the resolved AAR files in target/aars-main.txt and target/aars-test.txt.
#  1. unzips each AAR into target/aars/{main,test}/<name>/ and extracts its classes.jar (and libs/*.jar)
#     into target/classes (test AARs: target/test-classes)
#  2. runs Debian's aapt over the app's res + every library res: R.java for the app package and for
#     every library package, plus target/resources.ap_
#  3. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=${1:?basedir}
TARGET=${2:?build dir}
FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.talsatra.jdsys
MANIFEST=$BASE/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

extract() { # zip destdir
  mkdir -p "$2"
  (cd "$2" && jar xf "$1")
  rm -f "$2/META-INF/MANIFEST.MF"
}

# Unzip each AAR listed by maven-dependency-plugin:build-classpath into target/aars/<kind>/<name>/
# (classes.jar + libs/*.jar extracted into <name>/classes/), then copy the classes into the class output dir.
unpack_aars() { # listfile kind classesdir
  [ -f "$1" ] || return 0
  rm -rf "$TARGET/aars/$2"; mkdir -p "$TARGET/aars/$2"
  while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    local d="$TARGET/aars/$2/$(basename "$aar" .aar)"
    extract "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then extract "$j" "$d/classes"; fi; done
  done < <(tr ':' '\n' < "$1")
  mkdir -p "$3"
  for d in "$TARGET/aars/$2"/*/; do if [ -d "${d}classes" ]; then cp -r "${d}classes/." "$3/"; fi; done
}
unpack_aars "$TARGET/aars-main.txt" main "$TARGET/classes"
unpack_aars "$TARGET/aars-test.txt" test "$TARGET/test-classes"

# Make AGP-era values XML digestible for aapt 1 (perl is in every Debian):
#  <id name="x"/>                    -> <item type="id" name="x"/>
#  <attr name="android:x" format=".."/> inside declare-styleable -> drop the format (aapt 1 says "already defined")
find "$TARGET/aars/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
  s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
  s{(<attr\b[^>]*>)}{ my $t=$1; $t=~s/\s+format="[^"]*"// if $t=~/name="android:/; $t }ge;
'
#  "@id/x" forward references in layouts etc. -> "@+id/x" (aapt 1 needs the id declared first)
find "$TARGET/aars/main" -path '*/res/*' -not -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'

# Resource dirs (app first = highest priority) and library packages
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$TARGET"/aars/main/*/; do
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    RES_ARGS+=(-S "${d}res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  fi
done
# R classes the vendor meeting-SDK code imports (its resources live in src/main/res/values/vendor*.xml and layout/hwmconf_*)
PKGS+=(com.huawei.hwmmobileconfui com.huawei.cloudlink.permission com.mapp.hccommonui)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

GEN=$TARGET/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" -F "$TARGET/resources.ap_"
set +x

CFG=$TARGET/test-classes/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-prep: $(find "$GEN" -name R.java | wc -l) R.java files, resources.ap_ $(stat -c %s "$TARGET/resources.ap_") bytes"
