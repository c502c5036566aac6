# Writes each library's R class from its AAR's R.txt, with the ids that aapt gave the app (the app's R.txt), as AGP
# does; far smaller than aapt's --extra-packages, which copies every resource into every package.
# Usage: python3 r-classes.py APP_R_TXT AARS_DIR OUT_DIR
import glob, os, re, sys

app = {}
for line in open(sys.argv[1]):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    app[(typ, name)] = (kind, value)

packages = {}
for txt in glob.glob(f'{sys.argv[2]}/*/R.txt'):
    manifest = open(os.path.join(os.path.dirname(txt), 'AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    entries = packages.setdefault(package, {})
    for line in open(txt):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            kind, typ, name, value = parts
            entries[(typ, name)] = app.get((typ, name), (kind, value))

for package, entries in packages.items():
    if not entries or package == 'com.DorvaLia':
        continue
    types = {}
    for (typ, name), (kind, value) in sorted(entries.items()):
        if kind == 'int[]':
            value = 'new int[] ' + value
        types.setdefault(typ, []).append(f'    public static {kind} {name} = {value};')
    out = os.path.join(sys.argv[3], *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w') as f:
        f.write(f'package {package};\n\npublic final class R {{\n')
        for typ, fields in types.items():
            f.write(f'  public static final class {typ} {{\n' + '\n'.join(fields) + '\n  }\n')
        f.write('}\n')
