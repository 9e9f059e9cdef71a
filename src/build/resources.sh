#!/bin/sh
# Puts the unpacked AARs' classes into the class path and compiles our resources with theirs
# through Debian's aapt: R for the app and each AAR package, and target/resources.ap_ for Robolectric.
# $1 = folder of the unpacked .aar.d folders, $2 = classes folder, $3 = R source folder, $4 = target
set -e
aars="$1"; classes="$2"; gen="$3"; target="$4"
base="$(cd "$(dirname "$0")/../.." && pwd)"
mkdir -p "$classes" "$gen"
resdirs=""; packages=""
rm -rf "$target/aar-res"
for d in "$aars"/*.aar.d; do
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$classes"
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    out="$target/aar-res/$(basename "$d" .aar.d)"
    mkdir -p "$out"; cp -r "$d/res/." "$out/"
    # this aapt is older than the AARs: ids as items, and no android:lStar
    find "$out" -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e '/android:lStar/d' -e 's|"@id/|"@+id/|g' -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    resdirs="$resdirs -S $out"
    packages="$packages:$pkg"
  fi
done
assets=""; [ -d "$base/src/main/assets" ] && assets="-A $base/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $resdirs $assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J "$gen" -F "$target/resources.ap_"
# The AARs' classes read R.styleable.ColorStateListItem_android_lStar, an attr this aapt's framework lacks (dropped
# above): put android:lStar (0x01010647 from API 31 on) back into that styleable of every generated R.
find "$gen" -name R.java -exec python3 - {} + <<'PY'
import re, sys
LSTAR = 0x01010647
for path in sys.argv[1:]:
    src = open(path).read()
    m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)\}', src)
    if not m or 'ColorStateListItem_android_lStar' in src:
        continue
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    pos = sum(1 for i in ids if i < LSTAR)
    new_ids = ids[:pos] + [LSTAR] + ids[pos:]
    src = src[:m.start()] + m.group(1) + ' ' + ', '.join('0x%08x' % i for i in new_ids) + ' }' + src[m.end():]
    src = re.sub(r'(public static (?:final )?int ColorStateListItem_\w+ = )(\d+);',
                 lambda f: f.group(1) + str(int(f.group(2)) + (1 if int(f.group(2)) >= pos else 0)) + ';', src)
    src = src.replace('public static final int[] ColorStateListItem =',
                      'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem =' % pos, 1)
    open(path, 'w').write(src)
PY
