#!/usr/bin/env bash
# Makes the R classes (app package, the packages named in $3, every AAR with resources) and
# target/resources.ap_ (resources.arsc + binary manifest + assets) with Debian's aapt (v1).
# Usage: aapt-package.sh <basedir> <app package> <extra packages, colon list> <framework-res.apk>
set -euo pipefail
base=$1 pkg=$2 extra=$3 framework=$4
target=$base/target
rdir=$target/generated-sources/r
work=$target/aar-res
rm -rf "$rdir" "$work" "$target/resources.ap_"
mkdir -p "$rdir" "$work"

# Library resources: a copy of each AAR's res/, rewritten where it uses aapt2-only syntax.
res_args=()
packages=()
for dir in "$target"/aars/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] || continue
  lib_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$lib_pkg" ] && packages+=("$lib_pkg")
  cp -r "$dir/res" "$work/$name"
  find "$work/$name" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{(<declare-styleable\b.*?</declare-styleable>)}{ (my $b = $1) =~ s/<attr\s+format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g; $b =~ s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; $b }gse;
    s{<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>}{<item type="dimen" name="$1" format="fraction">$2</item>}g;
  '
  # A forward "@id/x" in a layout is "@+id/x" for aapt v1.
  find "$work/$name" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
  res_args+=(-S "$work/$name")
done

extras=$(printf '%s\n' "$extra" | tr ':' '\n'; printf '%s\n' "${packages[@]}")
extras=$(printf '%s\n' "$extras" | grep -v -x -F "$pkg" | grep . | sort -u | paste -sd: -)

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" \
  -I "$framework" \
  -J "$rdir" \
  --custom-package "$pkg" \
  --extra-packages "$extras" \
  -F "$target/resources.ap_" 2>&1 | grep -v -e 'ResourceType W' -e '^$' >&2 || true
[ -f "$target/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# aapt's Javadoc makes R.java several times larger than its code.
find "$rdir" -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*\*.*?\*/\s*}{}gs'
