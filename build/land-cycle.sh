#!/usr/bin/env bash
# Lands the start cycle. Run in the main checkout (clean tree) once `CYCLE_ROUNDS=12 python3 build/cycle-check.py`
# shows 0 errors; it uses that run's target/cycle/let-in.txt.
#   bash build/land-cycle.sh [CHECKOUT]   (developers' one-off: remove it once the cycle has landed)
# 1. git mv every file of let-in.txt from src/pending/java to src/main/java;
# 2. git mv the waiting tests (src/pending/test/java) to src/test/java;
# 3. the manifest: application android:name=com.norlanor.Global, the splash's MAIN/LAUNCHER filter, and an entry for
#    each activity/service/receiver below whose class is now in src/main/java and that the manifest lacks;
# 4. the README's Start section.
# Then: /work/tools/build.sh -q -B test (all tests, since every Robolectric test now runs Global), commit.
set -euo pipefail
cd "${1:-.}"
LET=target/cycle/let-in.txt
[ -s "$LET" ] || { echo "no $LET: run cycle-check first" >&2; exit 1; }
grep -q "0 files with errors" target/cycle/report.txt || echo "warning: target/cycle/report.txt does not show 0 errors" >&2

n=0
while read -r rel; do
  [ -n "$rel" ] && [ -e "src/pending/java/$rel" ] || continue
  mkdir -p "src/main/java/$(dirname "$rel")"
  git mv "src/pending/java/$rel" "src/main/java/$rel"; n=$((n+1))
done < "$LET"
echo "cycle files moved: $n"

n=0
if [ -d src/pending/test/java ]; then
  while read -r rel; do
    mkdir -p "src/test/java/$(dirname "$rel")"
    git mv "src/pending/test/java/$rel" "src/test/java/$rel"; n=$((n+1))
  done < <(cd src/pending/test/java && find . -type f | sed 's|^\./||' | sort)
fi
echo "waiting tests moved: $n"

python3 - <<'EOF'
import os, re
M = 'src/main/AndroidManifest.xml'
s = open(M, encoding='utf-8').read()
T = ' android:theme="@style/Theme.AppCompat.Light.NoActionBar"'
# (kind, class, extra attributes, inner xml)
E = [
 ('activity', 'com.norlanor.presenter.splash.SplashActivity', ' android:exported="true"' + T,
  '<intent-filter><action android:name="android.intent.action.MAIN" /><category android:name="android.intent.category.LAUNCHER" /></intent-filter>'),
 ('service', 'com.norlanor.firebase.service.FcmService', ' android:exported="false"',
  '<intent-filter><action android:name="com.google.firebase.MESSAGING_EVENT" /></intent-filter>'),
 ('receiver', 'com.norlanor.receiver.RemindAlarmReceiver', ' android:exported="false"', ''),
 ('receiver', 'com.norlanor.firebase.push.ActionReceiver', ' android:exported="false"', ''),
]
ACTS = '''
com.norlanor.presenter.main.MainActivity
com.norlanor.presenter.login.LoginActivity
com.norlanor.presenter.signup.renewal.NewSignUpProfileActivity
com.norlanor.presenter.photo.ProfilePhotoRegistrationActivity
com.norlanor.presenter.interest.sent.SentInterestMessageActivity
com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity
com.norlanor.presenter.voicemessage.ui.activity.VoiceMessageActivity
com.norlanor.presenter.voicemessage.ui.activity.MyVoiceMessageActivity
com.norlanor.presenter.web.WebActivity
com.norlanor.presenter.web.WebDialogActivity
com.norlanor.presenter.rateuser.view.RateUserActivity
com.norlanor.presenter.chat.ChatActivity
com.norlanor.presenter.chat_list.ChatListActivity
com.norlanor.presenter.location.ui.activity.CheckInMessageActivity
com.norlanor.presenter.sologram.main.SologramMainActivity
com.norlanor.presenter.sologram.feed.SologramFeedActivity
com.norlanor.presenter.sologram.upload.SologramUploadActivity
com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity
com.norlanor.presenter.choice.view.history.ChoiceHistoryActivity
com.norlanor.view.SelfMeetingPlayerActivity
com.norlanor.presenter.community.CommunityActivity
com.norlanor.presenter.developer.DevelopmentModeActivity
com.norlanor.presenter.full_screen_photo.FullScreenPhotoActivity
com.norlanor.presenter.profile.search.ProfileSearchActivity
com.norlanor.presenter.profile.search.ProfileSearchPhotoBookActivity
com.norlanor.presenter.profile.search.ProfileSearchSplashActivity
com.norlanor.presenter.sologram.comment.SologramCommentActivity
com.norlanor.presenter.alert_panel.AlertPanelActivity
com.norlanor.presenter.myidealtype.ui.MyIdealTypeIntroActivity
com.norlanor.presenter.profileinput.DetailInfoActivity
com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity
com.norlanor.presenter.voicechat.ui.history.VoiceChatHistoryPeopleWithMeActivity
com.norlanor.presenter.web.PopupActivity
com.norlanor.presenter.web.WebPopupActivity
'''.split()
E += [('activity', c, T, '') for c in ACTS]
def built(cls):
    p = 'src/main/java/' + cls.replace('.', '/')
    return os.path.exists(p + '.kt') or os.path.exists(p + '.java')
s = re.sub(r'<application(?![^>]*android:name=)', '<application android:name="com.norlanor.Global"', s, count=1)
# The version the build gives the app (as BuildConfig.VERSION_NAME): the splash compares it with setting/init's
# stable version, and with none (0.0) it stops at a forced-update dialog.
if 'android:versionName' not in s:
    s = s.replace('package="com.DorvaLia"', 'package="com.DorvaLia" android:versionCode="1" android:versionName="1.0"', 1)
# What the library manifests would merge in: FirebaseInitProvider starts the default Firebase app (Global.onCreate
# reads Crashlytics, App Check and Remote Config from it), with Crashlytics' registrar among the discovered components.
# (and Messaging's, whose token login home registers).
for CR in ('com.google.firebase.components:com.google.firebase.crashlytics.CrashlyticsRegistrar',
           'com.google.firebase.components:com.google.firebase.messaging.FirebaseMessagingRegistrar'):
    if CR not in s and 'ComponentDiscoveryService' in s:
        s = s.replace('</service>', f'''    <meta-data android:name="{CR}"
                android:value="com.google.firebase.components.ComponentRegistrar" />
        </service>''', 1)
add = []
if 'com.google.firebase.provider.FirebaseInitProvider' not in s:
    add.append('        <provider android:name="com.google.firebase.provider.FirebaseInitProvider"\n'
               '            android:authorities="com.DorvaLia.firebaseinitprovider" android:exported="false" android:initOrder="100" />')
for kind, cls, attrs, inner in E:
    if f'android:name="{cls}"' in s:
        continue
    if not built(cls):
        print('not in the build, no entry:', cls); continue
    add.append(f'        <{kind} android:name="{cls}"{attrs}' + (f'>\n            {inner}\n        </{kind}>' if inner else ' />'))
if add:
    s = s.replace('    </application>', '\n'.join(add) + '\n    </application>', 1)
open(M, 'w', encoding='utf-8').write(s)
print('manifest entries added:', len(add))

R = 'README.md'
r = open(R, encoding='utf-8').read()
start = '''## Start

    mvn -B test -Dtest=StartTest

starts the app in Robolectric (its host) as Android does: the manifest's Application (`com.norlanor.Global`) and its
launcher activity (the splash's MAIN/LAUNCHER entry, found with `getLaunchIntentForPackage`), with the stub server up
and `host_url` pointing at it. `com.norlanor.StartTest` follows each screen the launcher opens (a new install: the
splash, then login home) and leaves what shows in `target/start-screen.png` and its view tree in
`target/start-view-tree.txt`. Under Robolectric the application is `com.norlanor.TestGlobal` (src/test; Robolectric's
Test<Application> rule): it installs the manifest's content providers before `Global.onCreate`, as Android does and
Robolectric does not (FirebaseInitProvider starts the default Firebase app from `res/values/google_services.xml`), and
gives the device an ANDROID_ID. Every Robolectric test runs the app this way.

The start path is one compile cycle: `com.norlanor.Global` → `unnamed/InjectedApplication` → `ProviderComponent` →
`RetainedComponentBuilder` → `ActivityRetainedComponent` → `ActivityComponent` → the screens it injects →
`BaseActivity` → `ApiRequest` → `Global.instance`; it came into the build as a whole. `python3 build/cycle-check.py`
compiles such a cycle in a copy of the checkout (the seeds and what they reach in `src/pending/`) and writes the
errors per file to `target/cycle/report.txt`.

'''
r = re.sub(r'## Start\n.*?(?=## What is not in the build yet)', lambda m: start, r, count=1, flags=re.S)
r = r.replace('`src/pending/java/` (and two tests in `src/pending/test/java/`) holds', '`src/pending/java/` holds')
open(R, 'w', encoding='utf-8').write(r)
EOF
git status --short | awk '{print $1}' | sort | uniq -c
