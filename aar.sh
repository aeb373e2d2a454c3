# Run by the pom in generate-sources. Unpacks the AARs that dependency:copy-dependencies put in target/dependency:
# classes go into target/classes (on every class path), res/ into one aapt run that writes R.java for all packages.
set -e; cd target; rm -rf classes; S=; P=
for a in dependency/*.aar; do d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d classes; done
  [ -d $d/res ] && S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | head -1 | cut -c10-)"; done
# aapt 1 lacks aapt 2's <id> shorthand, re-declared formats of android: attrs, forward @id references
find dependency/*/res -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
find dependency/*/res -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
mkdir -p r; aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J r --extra-packages ${P#:} -F res.ap_
javac -nowarn -d classes $(find r -name R.java)
