# Build step (from android-resources.sh): points the old support-library names that an AAR served only in its
# pre-AndroidX form still uses (uCrop 2.2.0) at their AndroidX classes, as Android's jetifier does for an app: in the
# constant pools of the unpacked classes and in the libraries' layouts.   python3 build/jetify.py CLASSES AARS
import os, re, struct, sys
NAMES = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v7/app/ActionBar': 'androidx/appcompat/app/ActionBar',
    'android/support/v7/app/AppCompatActivity': 'androidx/appcompat/app/AppCompatActivity',
    'android/support/v7/widget/Toolbar': 'androidx/appcompat/widget/Toolbar',
}
pattern = re.compile('|'.join(re.escape(k) for k in NAMES))
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def jetify_class(data):
    out, pos = [data[:10]], 10
    count = struct.unpack('>H', data[8:10])[0]
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = pattern.sub(lambda m: NAMES[m.group(0)], data[pos + 3:pos + 3 + n].decode('latin-1'))
            raw = text.encode('latin-1')
            out.append(bytes([1]) + struct.pack('>H', len(raw)) + raw)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b''.join(out)

classes, aars = sys.argv[1], sys.argv[2]
for d, _, fs in os.walk(classes):
    for f in fs:
        p = os.path.join(d, f)
        if f.endswith('.class'):
            data = open(p, 'rb').read()
            if b'android/support/' in data:
                open(p, 'wb').write(jetify_class(data))
dotted = {k.replace('/', '.'): v.replace('/', '.') for k, v in NAMES.items()}
for d, _, fs in os.walk(aars):
    for f in fs:
        p = os.path.join(d, f)
        if f.endswith('.xml') and '/res/' in p:
            text = open(p, encoding='utf-8').read()
            if 'android.support.' in text:
                for k, v in dotted.items():
                    text = text.replace(k, v)
                open(p, 'w', encoding='utf-8').write(text)
