#!/usr/bin/env bash
# Android resource/AAR step for a plain Maven build (run from antrun in generate-sources).
#   $1 = ${basedir}  $2 = ${project.build.directory}
# Inputs : target/aars/*.aar      (compile-scope AARs, copied by maven-dependency-plugin copy-dependencies)
#          target/aars-test/*.aar (test-scope AARs, e.g. androidx.test:monitor)
# Outputs: target/generated-sources/aapt/**/R.java, target/android/res.ap_ (resources.arsc + assets),
#          AAR classes.jar contents in target/classes (test AARs: target/test-classes)
set -euo pipefail
BASE=$1; T=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
OUT=$T/android; GEN=$T/generated-sources/aapt
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/assets" "$GEN" "$T/classes" "$T/test-classes"

unjar() { # jar destdir  (META-INF kept: *.kotlin_module files matter to kotlinc)
  unzip -qo "$1" -d "$2"; rm -f "$2/module-info.class" "$2/META-INF/MANIFEST.MF"
}

# unpack every AAR into target/aar/<file-name>/ (res is then rewritten in place)
rm -rf "$T/aar" "$T/aar-test"
for pair in aars:aar aars-test:aar-test; do
  for f in "$T/${pair%%:*}"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); mkdir -p "$T/${pair#*:}/$n"; unzip -qo "$f" -d "$T/${pair#*:}/$n"
  done
done

sargs=(-S "$BASE/src/main/res")
pkgs=()
for d in "$T"/aar/*/; do
  d=${d%/}
  [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$T/classes"; done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 cannot read some aapt2-era syntax in compiled AAR res; rewrite (idempotent):
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
      s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
      s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
      s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;'
    find "$d/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's#"\@id/#"\@+id/#g'
    sargs+=(-S "$d/res")
    pkgs+=("$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$d/AndroidManifest.xml")")
  fi
done
for d in "$T"/aar-test/*/; do
  d=${d%/}
  [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$T/test-classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$T/test-classes"; done
done
# app assets win over AAR assets
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"

# aapt1 refuses asset names outside ASCII (pinyin such as lü.MP3): set them aside, store them after it
mkdir -p "$OUT/wide"
(cd "$OUT" && LC_ALL=C find assets -type f -name '*[^ -~]*' -exec cp --parents {} wide/ \; -delete)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${sargs[@]}" -A "$OUT/assets" \
  -I "$FW" -J "$GEN" --extra-packages "$extra" -F "$OUT/res.ap_"
(cd "$OUT/wide" && find assets -type f | python3 -c 'import sys, zipfile
with zipfile.ZipFile("../res.ap_", "a") as apk:
    for name in sys.stdin.read().splitlines():
        apk.write(name, compress_type=zipfile.ZIP_STORED)')
# (aapt1 already stores .mp3/.MP3/.ogg/.wav/.png... uncompressed; add "-0 ext" for other openFd() assets)
echo "aapt: $(( ${#sargs[@]} / 2 )) res dirs, $(find "$GEN" -name R.java | wc -l) R.java files"
