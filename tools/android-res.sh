#!/usr/bin/env bash
# Android resource step of the Maven build (no Gradle, no Android SDK here): unpacks the AARs
# into the class path, runs Debian's aapt over the app's and the libraries' res/, and writes R,
# BuildConfig and Robolectric's test_config.properties.
# Usage: android-res.sh BASEDIR BUILD_DIR [MIN_SDK] [TARGET_SDK] [VERSION_CODE] [VERSION_NAME]
set -euo pipefail
BASE=$1; OUT=$2; MIN_SDK=${3:-21}; TARGET_SDK=${4:-29}; VERSION_CODE=${5:-1}; VERSION_NAME=${6:-1.0}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
M2=${MAVEN_REPO_LOCAL:-$HOME/.m2/repository}
GEN=$OUT/generated-sources/r
AND=$OUT/android
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$GEN" "$AND/res-app"; mkdir -p "$GEN" "$AND" "$OUT/classes" "$OUT/test-classes"

unz() { # unz ZIP DEST
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}
# aapt2-era values that aapt v1 rejects: <id name=".."/> (-> <item type="id" .../>) and
# format="..." on android: attributes inside <declare-styleable> (constraintlayout 2.x).
fix_values() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
}
aar_dir() { local rel=${1#"$M2"/}; echo "$OUT/aars/$(dirname "$rel")"; }

# 1. AARs: unpack (once), classes into the class path directories.
MAIN_AARS=$(tr ':' '\n' < "$AND/aars-main.txt")
ALL_AARS=$(tr ':' '\n' < "$AND/aars-all.txt")
for aar in $ALL_AARS; do
  dir=$(aar_dir "$aar")
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; unz "$aar" "$dir"; fix_values "$dir/res"; touch "$dir/.unpacked"
  fi
  if printf '%s\n' "$MAIN_AARS" | grep -qxF "$aar"; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then unz "$j" "$dest"; fi
  done
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

# 2. The app's res/, staged for aapt v1:
#    - aapt v1 knows no 'navigation' resource type: res/navigation*/ becomes res/xml*/ and
#      @navigation/ references become @xml/; R.navigation is added back to R.java below;
#    - aapt v1 resolves "@id/x" only after "@+id/x" was seen in a file compiled earlier (aapt2
#      allowed forward references); "@+id/x" as a reference means the same, so use it everywhere.
cp -r "$BASE/src/main/res" "$AND/res-app"
NAV_NAMES=""
for d in "$AND"/res-app/navigation*; do
  [ -d "$d" ] || continue
  q=${d##*/navigation}; mkdir -p "$AND/res-app/xml$q"
  for f in "$d"/*.xml; do NAV_NAMES="$NAV_NAMES $(basename "$f" .xml)"; mv "$f" "$AND/res-app/xml$q/"; done
  rmdir "$d"
done
grep -rl '@navigation/' "$AND/res-app" | xargs -r sed -i 's#@navigation/#@xml/#g'
find "$AND/res-app" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
fix_values "$AND/res-app"

# 3. Manifest: the app's, ${applicationId} filled in, <uses-sdk> added when it has none
#    (Gradle kept it in build.gradle; without it Robolectric takes targetSdkVersion 1).
MAN=$AND/AndroidManifest.xml
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
sed "s#\${applicationId}#$PKG#g" "$BASE/src/main/AndroidManifest.xml" > "$MAN"
if ! grep -q '<uses-sdk' "$MAN"; then
  sed -i "0,/<application/s##<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" />\n    <application#" "$MAN"
fi

# 4. Library res dirs, each before the libraries it depends on (per the POMs beside the AARs),
#    as in Gradle's merge: with aapt v1 the first -S wins, and the app's own res/ comes first.
#    (tsort; if it fails, Maven's order, which is mostly the same.)
ga_of() { local rel=${1#"$M2"/}; rel=$(dirname "$(dirname "$rel")"); echo "${rel%/*}:${rel##*/}" | sed 's#/#.#g'; }
declare -A AAR_OF=()
for aar in $MAIN_AARS; do AAR_OF[$(ga_of "$aar")]=$aar; done
ORDER=$(
  for aar in $MAIN_AARS; do
    ga=$(ga_of "$aar"); echo "$ga $ga"
    { sed '/<dependencyManagement>/,/<\/dependencyManagement>/d' "${aar%.aar}.pom" 2>/dev/null |
      tr -d ' \t\r\n' | grep -o '<dependency>.*</dependency>' | sed 's#</dependency>#\n#g' |
      sed -n 's#.*<groupId>\([^<]*\)</groupId><artifactId>\([^<]*\)</artifactId>.*#\1:\2#p' |
      while read -r dep; do if [ -n "${AAR_OF[$dep]:-}" ]; then echo "$ga $dep"; fi; done; } || true
  done | tsort 2>/dev/null) || ORDER=""
if [ -z "$ORDER" ] || [ "$(echo "$ORDER" | wc -l)" -ne "${#AAR_OF[@]}" ]; then
  ORDER=$(for aar in $MAIN_AARS; do ga_of "$aar"; done)
fi
RES_ARGS=(-S "$AND/res-app")
LIBS=()   # "package<TAB>dir"
for ga in $ORDER; do
  aar=${AAR_OF[$ga]}
  dir=$(aar_dir "$aar")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && LIBS+=("$p	$dir")
  fi
done
ASSET_ARGS=(); [ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")

# 5. One aapt run.
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAN" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FW" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  --output-text-symbols "$AND" \
  -J "$GEN" -F "$AND/resources.ap_"
{ set +x; } 2>/dev/null

# 6. Library R classes (AAR classes.jar files use their own R, e.g. androidx.appcompat.R). As the
#    Android Gradle plugin does, each holds the symbols of that library's R.txt with the app's final
#    values. (aapt's --extra-packages would copy the whole app R into every package: ~2 MB each.)
gen_lib_r() { # gen_lib_r PACKAGE RTXT...
  local pkg=$1; shift
  local out="$GEN/$(echo "$pkg" | tr . /)/R.java"
  mkdir -p "$(dirname "$out")"
  cat "$@" | awk '{print $2" "$3}' | sort -u | awk -v pkg="$pkg" -v apprtxt="$AND/R.txt" '
    BEGIN {
      while ((getline line < apprtxt) > 0) {
        split(line, f, " "); key = f[2] " " f[3]
        v = line; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
        val[key] = v; typ[key] = f[1]
      }
    }
    {
      key = $1 " " $2
      if (!(key in val)) { skipped++; next }   # a symbol of another version of a dependency
      body[$1] = body[$1] "        public static final " typ[key] " " $2 " = " val[key] ";\n"
    }
    END {
      print "/* generated by tools/android-res.sh from the library R.txt and the app R.txt */"
      print "package " pkg ";"
      print ""
      print "public final class R {"
      for (c in body) { print "    public static final class " c " {"; printf "%s", body[c]; print "    }" }
      print "}"
    }' > "$out"
}
for p in $(printf '%s\n' "${LIBS[@]}" | cut -f1 | sort -u); do
  files=()   # libraries that share a package get one R with the union of their symbols
  for l in "${LIBS[@]}"; do [ "${l%%	*}" = "$p" ] && files+=("${l#*	}/R.txt"); done
  gen_lib_r "$p" "${files[@]}"
done

# 7. R.navigation for the app (same ids as the R.xml entries made from res/navigation).
RJ=$GEN/$(echo "$PKG" | tr . /)/R.java
if [ -n "$NAV_NAMES" ]; then
  NAVCLASS="    public static final class navigation {"
  for n in $NAV_NAMES; do
    line=$(awk -v n="$n" '/public static final class xml \{/{x=1} x && $0 ~ "int "n"=" {print; exit}' "$RJ")
    NAVCLASS="$NAVCLASS
$line"
  done
  NAVCLASS="$NAVCLASS
    }"
  head -n -1 "$RJ" > "$RJ.tmp"; printf '%s\n}\n' "$NAVCLASS" >> "$RJ.tmp"; mv "$RJ.tmp" "$RJ"
fi

# 8. BuildConfig, unless the sources have one.
if ! find "$BASE/src/main" -name BuildConfig.java -o -name BuildConfig.kt | grep -q .; then
  cat > "$(dirname "$RJ")/BuildConfig.java" <<JAVA
package $PKG;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "$PKG";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = $VERSION_CODE;
    public static final String VERSION_NAME = "$VERSION_NAME";
}
JAVA
fi

# 9. Where Robolectric finds manifest and resources. Keys read by Robolectric 4.18.1
#    (org.robolectric.internal.DefaultManifestFactory): android_merged_manifest,
#    android_resource_apk, android_custom_package. Assets are read from the .ap_ (aapt -A).
TC=$OUT/test-classes/com/android/tools
mkdir -p "$TC"
cat > "$TC/test_config.properties" <<PROPS
android_merged_manifest=$MAN
android_resource_apk=$AND/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-res: $PKG: $(( ${#RES_ARGS[@]} / 2 - 1 )) library res dirs, R for $(printf '%s\n' "${LIBS[@]}" | cut -f1 | sort -u | wc -l) library packages"
