# Rewrites the unpacked resources of the AARs (one folder per AAR, each with res/) so that Debian's aapt (Android 10)
# compiles them with the app's res against /usr/share/android-framework-res/framework-res.apk.
# Usage: python3 aar-res-rewrite.py DIR_OF_AARS
import glob, os, re, shutil, sys

root = sys.argv[1]
fw = set()  # attrs the framework knows: `aapt dump resources framework-res.apk`, names after android:attr/
dump = os.popen('aapt dump resources /usr/share/android-framework-res/framework-res.apk 2>/dev/null').read()
fw.update(re.findall(r'android:attr/([A-Za-z0-9_]+)', dump))
if not fw:
    sys.exit('aapt or framework-res.apk is missing: install aapt and android-framework-res')

macros = {}
for f in glob.glob(f'{root}/*/res/values*/*.xml'):
    for m in re.finditer(r'<macro name="([^"]+)"\s*>(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
        macros[m.group(1)] = m.group(2).strip()

def expand(v, depth=0):
    if depth > 5:
        return v
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: expand(macros.get(m.group(1), m.group(0)), depth + 1), v)

def known(m):
    return m.group(0) if m.group(1) in fw else ''

def dedupe(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        k = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if k:
            if k.group(1) in seen:
                continue
            seen.add(k.group(1))
        out.append(line)
    return '\n'.join(out)

for d in glob.glob(f'{root}/*/res/*-v*'):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(d)

for f in glob.glob(f'{root}/*/res/*/*.xml'):
    s = open(f, encoding='utf-8').read()
    o = s
    if '/values' in f:
        s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<macro\b[^>]*>.*?</macro>\s*', '', s, flags=re.S)
        s = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"\s*/>\s*', known, s)
        s = re.sub(r'<item name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>\s*', known, s, flags=re.S)
        s = re.sub(r'<attr format="[^"]*" name="(android:[A-Za-z0-9_]+)"\s*/>', r'<attr name="\1"/>', s)
        s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, s, flags=re.S)
        s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
    else:
        s = s.replace('"@id/', '"@+id/')
    s = expand(s)
    if s != o:
        open(f, 'w', encoding='utf-8').write(s)
