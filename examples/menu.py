# Makes a menu item of each kind of Action, clicks it, and prints what the callable received.
import sys

# Host setup: Jython 2.2.1 cannot list the packages of JDK 9 and later by itself.
sys.add_package('java.awt')
sys.add_package('javax.swing')

from pawt import swing
from Action import Action, TargetAction

received = []

def save():
    received.append(())

def show(event):
    received.append((event.getActionCommand(),))

def close(target):
    received.append((target,))

class DocumentAction(TargetAction):
    def getTarget(self):
        return "report.txt"

for action in [Action(save), Action("Show", show, description="Show the event", needEvent=1), DocumentAction("Close", close)]:
    item = action.createMenuItem()
    item.doClick()
    print "%s (%s): received %s" % (item.getText(), action.getValue(swing.Action.SHORT_DESCRIPTION), received.pop())
