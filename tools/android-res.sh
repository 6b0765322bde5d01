#!/usr/bin/env bash
# Android resource + AAR step for a Maven-only build (run by exec-maven-plugin in generate-sources).
#   1. explode every AAR listed in target/aar-main.txt / target/aar-test.txt
#      (written by dependency:build-classpath -Dmdep.includeTypes=aar), copy classes.jar + libs/*.jar
#      contents into target/classes (main) or target/test-classes (test) so javac/kotlinc/surefire see them;
#   2. make each AAR's res/ digestible for aapt v1 + API-29 framework-res (see filter_res);
#   3. aapt package: app res + all AAR res -> target/app.ap_ + app R.java (-J) + R.txt; then one lean
#      R.java per library package, generated from that AAR's R.txt with the final ids;
#   4. write com/android/tools/test_config.properties for Robolectric (binary resources mode).
# Usage: tools/android-res.sh <basedir> <build-dir> <app-package> <min-sdk> <target-sdk> <asm-classpath>
set -euo pipefail

BASE=$(cd "${1:-.}" && pwd)
T=${2:?build dir}
APP_PKG=${3:?app package}
MIN_SDK=${4:-21}
TARGET_SDK=${5:-35}
ASM_CP=${6:-}   # org.ow2.asm:asm + asm-commons jars, for tools/Jetify.java
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
X=$T/aar-exploded
GEN=$T/generated-sources/aapt
APK=$T/app.ap_
STAMP=$T/android-res.stamp
CFG=$T/test-classes/com/android/tools/test_config.properties
APP_R=$BASE/src/main/java/${APP_PKG//.//}/R.java   # checked in: its numbers are pinned below

command -v "$AAPT" >/dev/null || { echo "android-res: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

# AAR lists in classpath (= pom declaration) order; ':'-separated on one line
list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t MAIN_AARS < <(list "$T/aar-main.txt")
mapfile -t TEST_AARS < <(list "$T/aar-test.txt" | grep -vxF -f <(list "$T/aar-main.txt") || true)

# ---- up-to-date check (second `mvn test` skips the work) --------------------------------------
inputs_newer() {
  [ -f "$STAMP" ] && [ -f "$APK" ] && [ -f "$CFG" ] && [ -d "$GEN" ] && [ -f "$T/classes/.aar-classes" ] || return 0
  [ -n "$(find "$BASE/pom.xml" "$BASE/tools" "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" \
           "$BASE/aapt-stub" "$APP_R" -newer "$STAMP" -print -quit 2>/dev/null)" ] && return 0
  # AAR set changed?
  ! cmp -s <(printf '%s\n' "${MAIN_AARS[@]}" "--" "${TEST_AARS[@]}") "$STAMP"
}
if ! inputs_newer; then
  echo "android-res: up to date"
  exit 0
fi

rm -rf "$X" "$GEN" "$APK"
mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes" "$(dirname "$CFG")"

# ---- 1. explode AARs, jetify pre-AndroidX ones, put their classes on the classpath -----------------
explode() { # aar -> prints exploded dir name
  local name
  name=$(basename "$1" .aar)
  mkdir -p "$X/$name"
  unzip -q -o "$1" -d "$X/$name"
  echo "$name"
}
MAIN_NAMES=(); TEST_NAMES=()
for a in "${MAIN_AARS[@]}"; do MAIN_NAMES+=("$(explode "$a")"); done
for a in "${TEST_AARS[@]}"; do TEST_NAMES+=("$(explode "$a")"); done

# SmartRefreshLayout (io.github.scwang90 2.1.0) is compiled against android.support.*: Gradle builds rely on
# android.enableJetifier=true; tools/Jetify.java does the same rewrite (ASM) in one JVM for all classes.jar.
JARS=()
for n in "${MAIN_NAMES[@]}" "${TEST_NAMES[@]}"; do
  for j in "$X/$n/classes.jar" "$X/$n"/libs/*.jar; do if [ -f "$j" ]; then JARS+=("$j"); fi; done
done
if [ -n "$ASM_CP" ]; then
  java -cp "$ASM_CP" "$BASE/tools/Jetify.java" "${JARS[@]}"
else
  echo "android-res: no asm classpath given, skipping jetify" >&2
fi

unpack_classes() { # name destdir
  for j in "$X/$1/classes.jar" "$X/$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
  done
  rm -rf "$2/module-info.class" "$2/META-INF/versions" "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
}
for n in "${MAIN_NAMES[@]}"; do unpack_classes "$n" "$T/classes"; done
for n in "${TEST_NAMES[@]}"; do unpack_classes "$n" "$T/test-classes"; done
touch "$T/classes/.aar-classes"

# ---- 2. filter library resources for aapt v1 ----------------------------------------------------
filter_res() { # resdir
  local res=$1
  # (a) qualifiers -v30 and up: they reference API 30+ framework resources (@android:color/system_*,
  #     android:lStar in color-v31, ...) that the API-29 framework-res.apk does not have.
  find "$res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
       -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  # (b) aapt2-only syntax, rewritten in place (one perl pass over the library's xml files):
  #     - <macro name="N">V</macro> (material >= 1.7): inline every @macro/N as V, drop the definitions;
  #     - <id name="N"/> (androidx lifecycle/savedstate/activity): aapt v1 wants <item type="id" name="N"/>;
  #     - <attr name="android:X" format="..."/> inside declare-styleable (constraintlayout 2.1):
  #       aapt v1 reads the format as a re-definition of the framework attr -> drop format=;
  #     - <dimen name="N">30%</dimen> (material 1.12): "Fraction types not allowed" ->
  #       <item type="dimen" format="fraction" name="N">30%</item>.
  perl -MFile::Find -e '
    my (@F, %m, %txt);
    find(sub { push @F, $File::Find::name if /\.xml$/ }, $ARGV[0]);
    for my $f (@F) { local $/; open my $h, "<", $f or die; $txt{$f} = <$h>;
      while ($txt{$f} =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2 } }
    for my $f (@F) { my $s = $txt{$f}; my $o = $s;
      if (%m) {
        $s =~ s{^[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\r?\n?}{}gms;
        for (1..4) { $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
      }
      $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
      $s =~ s{(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;
      $s =~ s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")}{$1$2}g;
      if ($s ne $o) { open my $w, ">", $f or die; print $w $s; close $w } }' "$res"
}

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for name in "${MAIN_NAMES[@]}"; do
  d=$X/$name
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    filter_res "$d/res"
    RES_ARGS+=(-S "$d/res")
  fi
  # every library with symbols (R.txt non-empty) gets its own <pkg>.R: its classes.jar reads <pkg>.R.* fields
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p $d/R.txt")
  fi
done
# aapt v1 cannot resolve a forward @id/N that is declared by a later @+id/N in the same file (aapt2 can;
# ConstraintLayout layouts do this all the time): pre-declare every @+id of app + libraries as a values id.
IDS=$T/aapt-ids/res/values
mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i = 1; i < ${#RES_ARGS[@]}; i += 2)); do grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${RES_ARGS[$i]}" || true; done \
    | sed 's|@+id/||' | sort -u | sed 's|.*|    <item type="id" name="&"/>|'
  echo '</resources>'; } > "$IDS/aapt1-ids.xml"
RES_ARGS+=(-S "$T/aapt-ids/res")
# The app's R.java is checked in with fixed numbers: pin each of its fields with a <public> entry.
# aapt v1 wants attr as the package's first type, where R.java has anim (0x7f01): R.anim is left
# unpinned (no code reads it; styles reach the anims by name).
PUB=$T/aapt-public/res/values
mkdir -p "$PUB"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  awk '/public static final class/ { t = $5 } /public static int/ && t != "anim" { sub(/;/, "", $6); printf "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, $4, $6 }' "$APP_R"
  echo '</resources>'; } > "$PUB/public.xml"
RES_ARGS=(-S "$BASE/src/main/res" -S "$T/aapt-public/res" "${RES_ARGS[@]:2}")

# ---- 3. aapt ---------------------------------------------------------------------------------------
# android:attr/lStar (API 31) is referenced by androidx.core >= 1.7 (declare-styleable ColorStateListItem),
# android:attr/dataExtractionRules (API 31) by the manifest.
# A stub "android" package with the real ids (0x01010647 = android.R.attr.lStar, ...) is given as a
# second -I so aapt links it and R.styleable.ColorStateListItem_android_lStar exists and is correct.
STUB=$T/aapt-stub-lstar.apk
"$AAPT" package -f -x -M "$BASE/aapt-stub/lstar/AndroidManifest.xml" -S "$BASE/aapt-stub/lstar/res" -F "$STUB"

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

# (aapt warns "entry index(1607) is beyond type entryCount(1543)" for every lStar lookup, and "Package not
#  found for resource #01010647" where an XML file uses android:lStar: the stub's attr type is longer than
#  framework-res's. Harmless - ids and values come out right - and filtered out below.)
rm -f "$T/R.txt"
if ! "$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
       -M "$BASE/src/main/AndroidManifest.xml" \
       -I "$FRAMEWORK" -I "$STUB" \
       "${RES_ARGS[@]}" "${ASSETS[@]}" \
       --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
       -J "$GEN" -F "$APK" --output-text-symbols "$T" \
       2> >(grep -v -e 'is beyond type entryCount' -e 'entry count inconsistent: given 1608' \
                    -e 'Entry identifier 0x647 is larger' -e 'Package not found for resource #01010647' \
                    -e 'Entry identifier 0x63e is larger' -e 'Package not found for resource #0101063e' >&2); then
  echo "android-res: aapt failed" >&2; exit 1
fi

# the checked-in R.java stands for aapt's app R (same numbers, pinned above)
rm -f "$GEN/${APP_PKG//.//}/R.java"

# Library R classes, AGP-style: only the symbols listed in the AAR's R.txt, values taken from the app's
# R.txt that aapt just wrote (aapt --extra-packages would copy the full ~2.6 MB R into every package).
for pkg in $(printf '%s\n' "${PKGS[@]}" | cut -d' ' -f1 | sort -u); do
  dir=$GEN/${pkg//.//}; mkdir -p "$dir"
  printf '%s\n' "${PKGS[@]}" | awk -v p="$pkg" '$1 == p { print $2 }' | xargs cat | sort -u \
  | awk -v pkg="$pkg" '
      FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
      { k = $2 " " $3
        # symbol the final resource table lacks (dropped -v30+ resources, symbols of older dependency
        # versions): keep the field (0 / {}) so classes that mention it still link; using it fails as on a device.
        if (!(k in val)) { miss++; v = ($1 == "int[]") ? "{ }" : "0" } else v = val[k]
        if (!($2 in seen)) { seen[$2] = 1; order[++n] = $2 }
        body[$2] = body[$2] sprintf("    public static %s %s = %s;\n", $1, $3, v) }
      END {
        print "package " pkg ";\n\npublic final class R {"
        for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
        print "}"
        if (miss) printf "android-res: %s.R: %d symbols not in app R.txt (set to 0)\n", pkg, miss > "/dev/stderr" }
    ' "$T/R.txt" - > "$dir/R.java"
done

# ---- 4. Robolectric build-system API config --------------------------------------------------------
cat > "$CFG" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$APP_PKG
EOF

printf '%s\n' "${MAIN_AARS[@]}" "--" "${TEST_AARS[@]}" > "$STAMP"
echo "android-res: ${#MAIN_AARS[@]} AARs (+${#TEST_AARS[@]} test-only), ${#PKGS[@]} library R packages -> $APK"
