#!/bin/bash
# Puts the classes of every unpacked AAR on the class path, makes R with Debian's aapt for the app
# and for each library package that has resources, and writes Robolectric's test config.
set -e
target=$1
aars=$target/aars
mkdir -p "$aars"
mkdir -p "$target/classes" "$target/aar-test-classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
for aar in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  # A library whose version changed is unpacked anew.
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    touch "$dir/.unpacked"
  fi
done
res_args=()
packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  out=$target/classes
  # androidx.test's monitor comes with Robolectric and belongs to the tests alone.
  [ "$name" = monitor ] && out=$target/aar-test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -x "META-INF/*" -d "$out" || [ $? = 11 ]; }
    # Kotlin finds a library's top-level functions (findNavController …) through its module file.
    [ -f "$jar" ] && { unzip -qo "$jar" "META-INF/*.kotlin_module" -d "$out" || [ $? = 11 ]; }
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -f "$dir/.res-rewritten" ]; then
      # aapt 1 reads neither <id name=".."/> nor formats on android: attributes in styleables,
      # and wants ids that layouts refer to declared there.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      touch "$dir/.res-rewritten"
    fi
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
# Library assets (ThreeTenABP's time-zone data TZDB.dat, which LocalDate.now() needs, ML Kit's
# models) go into the linked package too.
asset_args=()
for dir in "$aars"/*/assets; do
  [ -d "$dir" ] && asset_args+=(-A "$dir")
done
# aapt 1 knows no res/navigation: the app's res is staged with the navigation graphs as xml
# resources (references @navigation/ become @xml/), and R.navigation is written from R.xml below.
main_res=$target/res-main
rm -rf "$main_res"
cp -r src/main/res "$main_res"
nav_graphs=()
if [ -d "$main_res/navigation" ]; then
  mkdir -p "$main_res/xml"
  for graph in "$main_res"/navigation/*.xml; do
    nav_graphs+=("$(basename "$graph" .xml)")
    mv "$graph" "$main_res/xml/"
  done
  rmdir "$main_res/navigation"
  grep -rl '@navigation/' "$main_res" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S "$main_res" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  "${asset_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/teetime.ap_"
if [ ${#nav_graphs[@]} -gt 0 ]; then
  python3 - "$target/generated-sources/r/cz/seltevex/teetime/R.java" "${nav_graphs[@]}" <<'PY'
import re, sys
path, names = sys.argv[1], sys.argv[2:]
src = open(path).read()
xml = re.search(r'public static final class xml \{(.*?)\n    \}', src, re.S).group(1)
lines = ['    public static final class navigation {']
for name in names:
    value = re.search(r'public static final int %s=(0x[0-9a-f]+);' % name, xml).group(1)
    lines.append('        public static final int %s=%s;' % (name, value))
lines.append('    }')
i = src.rstrip().rfind('}')
open(path, 'w').write(src[:i] + '\n'.join(lines) + '\n}\n')
PY
fi
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/teetime.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=cz.seltevex.teetime
PROPS
