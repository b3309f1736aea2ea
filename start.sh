#!/usr/bin/env bash
# Starts the app under Robolectric and shows a screen: ./start.sh [Activity] [view,to,click]
#   Activity: a class under com.quarevex.djsmf (e.g. ui.MainActivity) or a full class name;
#             the launcher ui.HomeSplashActivity when omitted.
#   views:    id names or visible texts, clicked in order, each on the screen the last one led to
#             (or on its open dialog); "name=text" types text into a field or sets a number picker;
#             "name@FXxFY" touches the view at that fraction of its width and height; "allow" answers
#             the last permission request as Allow on the system's dialog would.
# Writes app/target/screen.png (or -Dstart.png=...) and prints the texts on the screen and the last toast.
cd "$(dirname "$0")"
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.activity="${1:-}" -Dstart.click="${2:-}" "${@:3}"
