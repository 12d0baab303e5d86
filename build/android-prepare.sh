#!/usr/bin/env bash
# Does what Maven cannot do for an Android app (run in generate-sources):
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aars and unzips its
#     classes.jar (and libs/*.jar) into target/classes, which is on javac's, kotlinc's and
#     surefire's class path (test-only AARs from target/aars-test go to target/test-classes);
#  2. runs aapt over the app's res/ plus every AAR's res/, producing R.java for the app, for
#     each AAR's package and for the extra packages given, and a resource APK;
#  3. writes com/android/tools/test_config.properties so Robolectric loads that APK;
#  4. rewrites kotlin-android-extensions (built for kotlin-compiler-embeddable) to link against
#     the unshaded compiler that kotlin-maven-plugin runs.
# Usage: android-prepare.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK ASM_CLASSPATH EXTRA_PACKAGES
set -euo pipefail
base=$1 out=$2 framework=$3 asm_cp=$4 extra=$5

aars=$out/aars            # flat *.aar files (dependency:copy-dependencies)
exploded=$out/aar
classes=$out/classes
gen=$out/generated-sources/aapt
apk=$out/resources.ap_
manifest=$base/src/main/AndroidManifest.xml
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)

mkdir -p "$exploded" "$classes" "$gen" "$out/test-classes/com/android/tools"

# Resource priority as Gradle has it: the app first, then the libraries it names itself,
# then their dependencies (aapt: the first -S wins).
first="qmui material BaseRecyclerViewAdapterHelper glide butterknife appcompat"
ordered=()
for name in $first; do
  for f in "$aars"/"$name"-[0-9]*.aar; do
    if [ -e "$f" ]; then ordered+=("$f"); fi
  done
done
for f in "$aars"/*.aar; do
  case " ${ordered[*]} " in *" $f "*) ;; *) ordered+=("$f");; esac
done

res_args=(-S "$base/src/main/res")
# stubs/ stands in for libraries that are not served; their resources sit in stubs/res
if [ -d "$base/stubs/res" ]; then res_args+=(-S "$base/stubs/res"); fi
packages=()
for f in "${ordered[@]}"; do
  dir=$exploded/$(basename "$f" .aar)
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$f" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    # aapt v1 rejects two aapt2-isms found in these AARs: <id name="x"/> (lifecycle, savedstate)
    # and a format on an android: attr inside <declare-styleable> (constraintlayout 2.1.0).
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*></id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    packages+=("$pkg")
  fi
done

# aapt v1 cannot resolve a forward @id/x to an @+id/x that comes later in the same layout
# (material 1.4.0 does this; ConstraintLayout layouts often do): declare every @+id up front.
ids=$out/aapt-ids/res
mkdir -p "$ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i = 1; i < ${#res_args[@]}; i += 2)); do
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "${res_args[$i]}" --include='*.xml' || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$ids/values/ids.xml"
res_args+=(-S "$ids")

# Test-only AARs: classes only, onto the test class path.
for f in "$out"/aars-test/*.aar; do
  if [ ! -e "$f" ]; then continue; fi
  dir=$exploded-test/$(basename "$f" .aar)
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" "$out/test-classes"
    unzip -q -o "$f" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out/test-classes"; fi
    done
    touch "$dir/.done"
  fi
done

packages+=(${extra//:/ })
extra_packages=$(printf '%s\n' "${packages[@]}" | grep -v "^$app_package\$" | sort -u | paste -sd:)

rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" -I "$framework" \
  -J "$gen" --extra-packages "$extra_packages" -F "$apk"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$app_package
PROPS

plugin_in=$out/kotlin-plugins/kotlin-android-extensions-embeddable.jar
plugin_out=$out/kotlin-plugins/kotlin-android-extensions.jar
if [ ! -f "$plugin_out" ] || [ "$plugin_in" -nt "$plugin_out" ]; then
  java -cp "$asm_cp" "$base/build/Unshade.java" "$plugin_in" "$plugin_out"
fi
