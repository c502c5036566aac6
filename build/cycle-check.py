# Developers' check of the start cycle (not part of the build): compiles the cycle's files (the seeds below,
# ActivityComponent's imports and, for up to 6 rounds (CYCLE_ROUNDS-1), the src/pending files that declare names still unresolved)
# in a copy of the checkout under /tmp, moving nothing in the checkout itself. Needs target/shrink/cp.txt (from
# build/compile-loop.py). Report: CHECKOUT/target/cycle/report.txt (errors per file), kotlin.out, java.out.
#   python3 build/cycle-check.py [CHECKOUT]
# Run no compile-loop or mvn in the same checkout meanwhile: javac reads its target/shrink/kout and target/classes.
import os, re, shutil, subprocess, sys, time, fcntl
top = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
name = os.path.basename(top)
cp_dir = f'/tmp/cyc-{name}'
out_dir = os.path.join(top, 'target/cycle')
os.makedirs(out_dir, exist_ok=True)
SKIP = {'.git', 'shrink', 'cycle', 'test-classes', 'surefire-reports', 'aar', 'kout', 'jout'}
shutil.rmtree(cp_dir, ignore_errors=True)
def ign(d, names):
    return [n for n in names if n in SKIP]
t0 = time.time()
shutil.copytree(top, cp_dir, ignore=ign, symlinks=True)
os.chdir(cp_dir)
P, M = 'src/pending/java', 'src/main/java'
LIB = ('co/', 'org/', 'com/skydoves/', 'com/tnkfactory/', 'com/mitetix/')  # library copies stay out
def pkg_of(path):
    try:
        for line in open(path, encoding='utf-8', errors='replace'):
            m = re.match(r'\s*package\s+([\w.]+)', line)
            if m: return m.group(1)
    except OSError: pass
    return ''
# index pending app files: simple name -> [(package, rel)]
index = {}
def add(n, pkg, rel): index.setdefault(n, []).append((pkg, rel))
for d, _, fs in os.walk(P):
    for f in fs:
        if not f.endswith(('.kt', '.java')): continue
        rel = os.path.relpath(os.path.join(d, f), P)
        if rel.startswith(LIB): continue
        p = os.path.join(d, f); pkg = pkg_of(p)
        add(f.rsplit('.', 1)[0], pkg, rel)
        if f.endswith('.kt'):
            for m in re.finditer(r'^(?:public |internal |private )?(?:(?:data|sealed|abstract|open|enum|inline|value|annotation|fun|suspend|const|operator|infix|lateinit|tailrec|external) )*(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)', open(p, encoding='utf-8', errors='replace').read(), re.M):
                add(m.group(1), pkg, rel)
moved = set()
def let_in(rel):
    src = os.path.join(P, rel)
    if rel in moved or not os.path.exists(src): return False
    dst = os.path.join(M, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    shutil.move(src, dst); moved.add(rel); return True
SEEDS = '''
unnamed/ActivityComponent.java
unnamed/ActivityComponentBase.java
unnamed/ActivityRetainedComponent.java
unnamed/ProviderComponent.java
unnamed/RetainedComponentBuilder.java
unnamed/ViewModelComponentImpl.java
unnamed/ServiceComponent.java
unnamed/ServiceComponentBuilder.java
unnamed/ViewComponent.java
unnamed/InjectedApplication.java
unnamed/BaseActivity.java
unnamed/ApiRequest.kt
unnamed/AnalyticsLogger.kt
unnamed/EventLogApi.kt
unnamed/AndroidIdProvider.java
unnamed/StartupTask.kt
unnamed/ApiInterceptor.kt
unnamed/ScheduleStoreFactoryImpl.java
unnamed/CommunityRepositoryImpl.kt
unnamed/CommunityPostRepository.kt
com/norlanor/Global.kt
com/norlanor/firebase/push/ActionReceiver.kt
com/norlanor/receiver/RemindAlarmReceiver.kt
'''
for rel in SEEDS.split():
    let_in(rel)
# ActivityComponent's imports
ac = os.path.join(M, 'unnamed/ActivityComponent.java')
if os.path.exists(ac):
    for imp in re.findall(r'^import\s+([\w.]+);', open(ac).read(), re.M):
        pkg, n = imp.rsplit('.', 1)
        for p2, rel in index.get(n, []):
            if p2 == pkg: let_in(rel)
def imports(path):
    try: txt = open(path, encoding='utf-8', errors='replace').read()
    except OSError: return '', set(), set()
    exact = set(re.findall(r'^import\s+([\w.]+?)\s*;?\s*$', txt, re.M))
    wild = set(m[:-2] for m in exact if m.endswith('.*'))
    return pkg_of(path), exact, wild
cp = open(os.path.join(top, 'target/shrink/cp.txt')).read().strip() + ':' + os.path.join(top, 'target/aar-classes')
m2 = os.path.expanduser('~/.m2/repository/'); kv = '2.2.21'
kcp = ':'.join(m2 + p for p in (
    f'org/jetbrains/kotlin/kotlin-compiler-embeddable/{kv}/kotlin-compiler-embeddable-{kv}.jar',
    f'org/jetbrains/kotlin/kotlin-stdlib/{kv}/kotlin-stdlib-{kv}.jar',
    'org/jetbrains/annotations/13.0/annotations-13.0.jar',
    f'org/jetbrains/kotlin/kotlin-script-runtime/{kv}/kotlin-script-runtime-{kv}.jar',
    'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    f'org/jetbrains/kotlin/kotlin-daemon-embeddable/{kv}/kotlin-daemon-embeddable-{kv}.jar',
    'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar'))
plugins = [m2 + f'org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/{kv}/kotlin-compose-compiler-plugin-embeddable-{kv}.jar',
           m2 + f'org/jetbrains/kotlin/kotlin-parcelize-compiler/{kv}/kotlin-parcelize-compiler-{kv}.jar']
def run(args):
    while True:
        for slot in (1, 2, 3, 4, 5):
            f = open(f'/tmp/build-slot.{slot}', 'w')
            try: fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
            except OSError: f.close(); continue
            try: return subprocess.run(args, capture_output=True, text=True)
            finally: fcntl.flock(f, fcntl.LOCK_UN); f.close()
        time.sleep(5)
extra = [d for d in ('stubs/sdk/java',) if os.path.isdir(d)]
def kotlin():
    shutil.rmtree('target/cyc-kout', ignore_errors=True)
    r = run(['java', '-Xmx7g', '-Xss16m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
             '-jvm-target', '17', '-nowarn', '-cp', cp, '-d', 'target/cyc-kout'] + ['-Xplugin=' + p for p in plugins] +
            [M, 'target/generated-sources/r'] + extra)
    return r.returncode, r.stdout + r.stderr
def java(kout_ok):
    files = []
    for root in [M, 'target/generated-sources/r'] + extra:
        for d, _, fs in os.walk(root):
            files += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    open('target/cyc-jfiles', 'w').write('\n'.join(files))
    jcp = cp + ':' + (os.path.abspath('target/cyc-kout') if kout_ok else
                      ':'.join(os.path.join(top, x) for x in ('target/shrink/kout', 'target/classes')))
    shutil.rmtree('target/cyc-jout', ignore_errors=True); os.makedirs('target/cyc-jout')
    r = run(['javac', '-J-Xmx6g', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8', '-proc:none', '--release', '17',
             '-cp', jcp, '-d', 'target/cyc-jout', '@target/cyc-jfiles'])
    return r.returncode, r.stdout + r.stderr
def unresolved(kout, jout):
    pairs = set()
    for m in re.finditer(r"^(?:e: (?:file://)?)?(\S+?\.kt):\d+:\d+:? (?:error: )?[Uu]nresolved reference '?(\w+)'?", kout, re.M):
        pairs.add((m.group(1), m.group(2)))
    # a name that resolves only to a wrong-receiver candidate: the name stands at the error's column
    for m in re.finditer(r"^(?:e: (?:file://)?)?(\S+?\.kt):(\d+):(\d+):? (?:error: )?unresolved reference\. None of the following", kout, re.M):
        f = m.group(1) if os.path.isabs(m.group(1)) else os.path.join(cp_dir, m.group(1))
        try: n = re.match(r'\w+', open(f).read().split('\n')[int(m.group(2)) - 1][int(m.group(3)) - 1:])
        except (OSError, IndexError): n = None
        if n: pairs.add((m.group(1), n.group(0)))
    for m in re.finditer(r'^(\S+?\.java):\d+: error: (?:cannot find symbol|package [\w.]+ does not exist)\n(?:.*\n){1,2}?\s*symbol:\s+(?:class|variable|method) (\w+)', jout, re.M):
        pairs.add((m.group(1), m.group(2)))
    for m in re.finditer(r'^(\S+?\.java):\d+: error: cannot find symbol\n.*import ([\w.]+)\.(\w+);', jout, re.M):
        pairs.add((m.group(1), m.group(3)))
    return pairs
rounds = int(os.environ.get('CYCLE_ROUNDS', '7'))
for rnd in range(rounds):
    krc, kout = kotlin()
    jrc, jout = java(krc == 0)
    if rnd == rounds - 1: break
    grew = 0
    for f, n in unresolved(kout, jout):
        name = n  # as imported; XxxKt names file Xxx.kt's top-level functions
        if n not in index and n.endswith('Kt') and n[:-2] in index: n = n[:-2]
        if n not in index: continue
        fpath = f if os.path.isabs(f) else os.path.join(cp_dir, f)
        pkg, exact, wild = imports(fpath)
        for p2, rel in index[n]:
            if p2 == pkg or f'{p2}.{name}' in exact or p2 in wild:
                if let_in(rel): grew += 1
    print(f'round {rnd}: kotlin rc={krc}, java rc={jrc}, let in {grew} more ({len(moved)} in all)', flush=True)
    if not grew: break
open(os.path.join(out_dir, 'kotlin.out'), 'w').write(kout)
open(os.path.join(out_dir, 'java.out'), 'w').write(jout)
errs = {}
for m in re.finditer(r'^(?:e: (?:file://)?)?(\S+?\.(?:kt|java)):\d+:\d+:? (?:error: )', kout, re.M):
    errs[m.group(1)] = errs.get(m.group(1), 0) + 1
for m in re.finditer(r'^(\S+?\.java):\d+: error:', jout, re.M):
    errs[m.group(1)] = errs.get(m.group(1), 0) + 1
lines = [f'{c}\t{os.path.relpath(f, cp_dir) if os.path.isabs(f) else f}' for f, c in sorted(errs.items(), key=lambda x: -x[1])]
rep = [f'cycle: {len(moved)} files let in; kotlin rc={krc}; java rc={jrc}; {len(errs)} files with errors, {sum(errs.values())} errors; {int(time.time()-t0)} s'] + lines
open(os.path.join(out_dir, 'report.txt'), 'w').write('\n'.join(rep) + '\n')
open(os.path.join(out_dir, 'let-in.txt'), 'w').write('\n'.join(sorted(moved)) + '\n')
print(rep[0])
