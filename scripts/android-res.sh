#!/usr/bin/env bash
# Android part of the Maven build (run by maven-antrun in generate-sources, from the project root):
# unzips each AAR's classes.jar and libs/*.jar onto the class path and its res/ for aapt, then runs
# Debian's aapt over src/main/res, stubs/res and the AARs' res. It writes the R classes of the app's
# packages and of every AAR's package (one merged table) and target/resources.ap_, the apk that
# Robolectric reads (assets included).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# The packages whose R the project's code imports, besides the manifest's own.
APP_PACKAGES=com.garrilix.common:com.garrilix.answer:com.garrilix.dgcd:com.garrilix.ad.msdk:com.ralrolio.common_business:com.common.setting:com.common.withdraw:com.weldeza.home:com.example.library_mvvm:com.hjq.shape:com.lxj.xpopup
rm -rf "$T/aar-res" "$T/aar-tmp" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-res" "$T/aar-tmp" "$T/generated-sources/r"

res_args=(-S src/main/res)
[ -d stubs/res ] && res_args+=(-S stubs/res)
packages=$APP_PACKAGES
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  out=$T/classes
  case "$name" in androidx.test.*) out=$T/test-classes ;; esac
  tmp=$T/aar-tmp/$name
  unzip -qqo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d "$out"
  done
  [ "$out" = "$T/classes" ] || continue
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    mv "$tmp/res" "$T/aar-res/$name"
    res_args+=(-S "$T/aar-res/$name")
    pkg=$(grep -o 'package="[^"]*"' "$tmp/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$pkg"
  fi
done

# arouter-api 1.5.2 is built on the old support library (ActivityCompat, Fragment): as an Android
# build's jetifier does, its classes get the androidx names the app carries.
python3 scripts/jetify-classes.py "$T/classes/com/alibaba/android/arouter"

# What Debian's aapt (Android 10) cannot read in newer AARs' res.
find "$T/aar-res" -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
find "$T/aar-res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' -o -path '*/menu*/*.xml' \) \
  -exec sed -i -e 's#="@id/#="@+id/#g' {} +

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$packages"
