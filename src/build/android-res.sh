#!/usr/bin/env bash
# Bound to generate-sources by exec-maven-plugin (see pom.xml). Does what the Android Gradle plugin
# would do for resources and assets, with Debian's aapt (v1):
#  1. unpack every AAR (classpath order from dependency:build-classpath) into target/aars/<file>/,
#     and its classes.jar (+ libs/*.jar) into target/classes (test AARs: target/test-classes),
#  2. one `aapt package` over app res + all AAR res dirs. With aapt v1 the LEFT-most -S wins on a
#     duplicate, so the app's res goes first, then the AARs in Maven's class-path (pre-)order, which
#     puts a consumer before its dependencies except when a dependency is shared (then it may come
#     before its second consumer; a tsort over the POM edges would fix that if it ever matters).
#     Produces:
#     - R.java for the app package, plus identical copies for net.duohuo.core and for the package of
#       every AAR with a non-empty R.txt (--extra-packages): library code uses <its package>.R,
#     - target/resources.ap_ (binary manifest + resources.arsc + compiled res) that Robolectric loads.
set -euo pipefail
BASEDIR="$1"; BUILD="$2"; REPO="$3"; R_PACKAGE="$4"; APP_ID="$5"; EXTRA_APP_PACKAGES="$6"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v unzip >/dev/null || { echo "unzip missing: apt-get install -y unzip" >&2; exit 1; }
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

AARS="$BUILD/aars"; GEN="$BUILD/generated-sources/r"
rm -rf "$AARS" "$GEN"; mkdir -p "$AARS" "$GEN" "$BUILD/classes" "$BUILD/test-classes"

unpack() { # $1 = file with ':'-separated aar paths, $2 = where classes go, $3 = paths to skip
  tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    case ":$3:" in *":$aar:"*) continue;; esac
    rel="${aar#"$REPO"/}"                      # group/path/artifact/version/artifact-version.aar
    d="$AARS/$(echo "${rel%/*/*}" | tr / .)"   # -> group.path.artifact (unique)
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$2"
    done
    echo "$d"
  done
}

RES_ARGS=(-S "$BASEDIR/src/main/res")
EXTRA="$EXTRA_APP_PACKAGES"
LIBS_WITH_RES=()
unpack "$BUILD/aar-classpath.txt" "$BUILD/classes" "" > "$BUILD/aar-dirs.txt"
while read -r d; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then   # library code references <its package>.R
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    case ":$EXTRA:" in *":$pkg:"*) ;; *) EXTRA="$EXTRA:$pkg";; esac
    LIBS_WITH_RES+=("$(basename "$d") -> $pkg")
  fi
done < "$BUILD/aar-dirs.txt"
# test-scoped AARs (Robolectric's androidx.test:monitor, espresso-idling-resource): classes only
unpack "$BUILD/aar-test-classpath.txt" "$BUILD/test-classes" "$(cat "$BUILD/aar-classpath.txt")" >/dev/null

printf '%s\n' "${LIBS_WITH_RES[@]}" > "$BUILD/aar-r-packages.txt"

# "merged" manifest, as AGP's manifest merger would write it: package = applicationId, relative
# class names (".Foo") made absolute against the R/namespace package. aapt takes the resource
# table's package name from it (so getPackageName() == getResourcePackageName(..) like on a device).
sed -e "s#package=\"$R_PACKAGE\"#package=\"$APP_ID\"#" \
    -e "s#\(android:[A-Za-z]*\(name\|Activity\|Agent\|ActivityName\)\)=\"\.#\1=\"$R_PACKAGE.#g" \
    "$BASEDIR/src/main/AndroidManifest.xml" > "$BUILD/AndroidManifest.xml"

ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BUILD/AndroidManifest.xml" \
  --custom-package "$R_PACKAGE" \
  --extra-packages "${EXTRA#:}" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" \
  --output-text-symbols "$BUILD" \
  -F "$BUILD/resources.ap_"
