#!/usr/bin/env bash
# Android part of the Maven build (run at generate-sources):
#  1. unpacks each AAR (target/aar) once, its res/ made readable for Debian's aapt (v1); target/classes
#     is emptied (no stale classes of left-out sources) and gets the AARs' classes (androidx.test's go
#     to target/test-classes);
#  2. links the sources to compile into target/src-included: src/main/java and stubs/java,
#     less the files named in build/leave-out.txt;
#  3. runs aapt once: R for the app and every AAR package, and target/resources.ap_ (with assets);
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
base=$1
target=$2
leave_out=${3:-$base/build/leave-out.txt}
aapt=${AAPT:-aapt}
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$target/classes"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/aar-unpacked"

# 1. AARs
packages=()
res_dirs=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-unpacked/$name"
  stamp=$(cksum < "$aar")
  if [ "$(cat "$dir/.unpacked2" 2>/dev/null)" != "$stamp" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$dir/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
    if [ -d "$dir/res" ]; then
      # forward references in layouts, <id> items and repeated styleable attrs: aapt v1 refuses them
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's/"@id\//"@+id\//g' {} +
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      find "$dir/res" -path '*/values*/*.xml' -exec python3 "$base/build/styleables.py" {} +
    fi
    echo "$stamp" > "$dir/.unpacked2"
  fi
  classes_to="$target/classes"
  case "$name" in monitor|espresso-*) classes_to="$target/test-classes" ;; esac
  [ -d "$dir/classes" ] && cp -r "$dir/classes/." "$classes_to/"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# 2. sources
src="$target/src-included"
rm -rf "$src"
mkdir -p "$src"
cp -rs "$base/src/main/java/." "$src/"
[ -d "$base/stubs/java" ] && cp -rs "$base/stubs/java/." "$src/"
if [ -f "$leave_out" ]; then
  { grep -v -E '^\s*(#|$)' "$leave_out" || true; } | while read -r f; do rm -f "$src/$f"; done
fi

# 3. resources and R
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
"$aapt" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_dirs[@]}" \
  "${assets[@]}" -I "$framework" -J "$src" -F "$target/resources.ap_" --extra-packages "$extra"

# 4. Robolectric's view of the build
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=ca.mellevel.garnerel.mypcmobile
PROPS
