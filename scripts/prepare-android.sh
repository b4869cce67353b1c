#!/usr/bin/env bash
# The Android part of the build, run by the pom in generate-sources (after maven-dependency-plugin
# has copied the AARs to target/aar-files/main and target/aar-files/test):
#   1. unpacks each AAR into target/aars/<artifactId>/ (test-only ones into target/test-aars/)
#   2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, or target/test-classes for
#      test-only AARs: the output folders are the first entries of kotlinc's, javac's and surefire's
#      class paths, and Maven puts no AAR on a class path itself
#   3. links src/main/res with the res/ of every AAR using Debian's aapt, writing
#        target/generated-sources/aapt/**/R.java  R of the app and of every --extra-packages package
#        target/aapt/resources.ap_                the linked resources apk
#        target/aapt/AndroidManifest.xml       (src/main/assets, if any, go into the apk with -A)
#   4. writes target/test-classes/com/android/tools/test_config.properties: where Robolectric
#      (binary resources mode) finds the above
# Usage: scripts/prepare-android.sh <project basedir>
set -euo pipefail
BASE=${1:-.}
cd "$BASE"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: run scripts/install-android-tools.sh" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: run scripts/install-android-tools.sh" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: run scripts/install-android-tools.sh" >&2; exit 1; }

# Up to date? Nothing to do when no input is newer than the last run's stamp (keeps R.java and the
# unpacked classes untouched, so kotlinc/javac see no change).
STAMP=target/aapt/.stamp
if [ -f "$STAMP" ] && [ -f target/test-classes/com/android/tools/test_config.properties ] && \
   [ -z "$(find pom.xml scripts src/main/AndroidManifest.xml src/main/res src/main/assets stubs/android/res target/aar-files \
            -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  echo "prepare-android: up to date"
  exit 0
fi

# 1 + 2
rm -rf target/aars target/test-aars
for kind in main test; do
  [ "$kind" = main ] && { out=target/aars; classes=target/classes; } || { out=target/test-aars; classes=target/test-classes; }
  mkdir -p "$out" "$classes"
  for aar in target/aar-files/$kind/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    # the test copy holds every AAR on the test class path: keep the test-only ones
    [ "$kind" = test ] && [ -f "target/aar-files/main/$name.aar" ] && continue
    unzip -q -o "$aar" -d "$out/$name"
    for jar in "$out/$name"/classes.jar "$out/$name"/libs/*.jar; do
      [ -f "$jar" ] || continue
      if unzip -Z1 "$jar" | grep -q '^META-INF/'; then
        unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
      else
        unzip -q -o "$jar" -d "$classes"
      fi
    done
  done
done

APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
# Packages the app's code refers to as <pkg>.R besides its own (kept from the Gradle modules it came from).
EXTRA_APP_PACKAGES="com.rentera.net com.rentera.frame"

# 3. aapt (v1) cannot read two things that AAPT2-era AARs write in res/values*/*.xml; rewrite them in
# the unpacked copies (target/aars is a build output):
#   <id name="x"/>                        -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/> inside a declare-styleable -> <attr name="android:alpha"/>
#   (aapt v1 takes a format on an android: attr as a second definition of it)
for f in target/aars/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    "$f"
done
#   a layout that names @id/x above the view that declares @+id/x: aapt v1 reads layouts top-down,
#   so make every reference in AAR layouts an @+id (a no-op for ids that exist)
for f in target/aars/*/res/layout*/*.xml; do
  [ -f "$f" ] && sed -i -e 's#"@id/#"@+id/#g' "$f"
done

RES_ARGS=(-S src/main/res)
# the stand-ins of libraries that no registry serves (stubs/android) bring the res names the app reads
[ -d stubs/android/res ] && RES_ARGS+=(-S stubs/android/res)
PKGS=()
for dir in target/aars/*/; do
  dir=${dir%/}
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # a library needs its own R class only if its R.txt names resources (the AAR ships no R class)
  [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && PKGS+=("$pkg")
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
done
for p in $EXTRA_APP_PACKAGES; do PKGS+=("$p"); done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)

ASSET_ARGS=()
[ -d src/main/assets ] && ASSET_ARGS=(-A src/main/assets)

rm -rf target/generated-sources/aapt
mkdir -p target/generated-sources/aapt target/aapt
# -m: R.java into the -J folder; --auto-add-overlay: later -S folders may add resources, not only
# override (first -S wins); --extra-packages: the same R again in each library's package;
# --no-version-vectors: leave vector drawables as they are (as AGP does with the support library)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J target/generated-sources/aapt \
  -F target/aapt/resources.ap_
cp src/main/AndroidManifest.xml target/aapt/AndroidManifest.xml

# 4. Robolectric 4.18.1 reads these three keys only (DefaultManifestFactory); assets come from the apk
CFG=target/test-classes/com/android/tools
mkdir -p "$CFG"
ABS=$(pwd)
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$ABS/target/aapt/AndroidManifest.xml
android_resource_apk=$ABS/target/aapt/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "aapt: linked $(( ${#RES_ARGS[@]} / 2 )) res folders; R for $APP_PACKAGE and $(echo "$EXTRA" | tr ':' '\n' | wc -l) extra packages"
touch "$STAMP"
