#!/bin/sh
# The device manager's own window activator: raises the windows of the running instance (pid $1)
# where xdotool is present.
command -v xdotool >/dev/null 2>&1 || exit 0
for window in $(xdotool search --pid "$1" 2>/dev/null); do
	xdotool windowactivate "$window" 2>/dev/null
done
exit 0
