/*
 * Tests the Action and TargetAction classes of a Jython module by running Python source in an
 * embedded interpreter. Setup registers the AWT and Swing packages, imports the module, and
 * defines record, which appends each call's arguments to got. Each test executes Python and
 * compares the string form of an evaluated expression.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.python.util.PythonInterpreter;

/**
 * Runs Python through `import Action`, with the host settings of pom.xml, as a script using the module does.
 */
public class ActionTest {
    /**
     * Rebuilt before every test, so got and any names a test defines never carry over to another
     * test.
     */
    private PythonInterpreter python;

    @Before
    public void importAction() {
        python = new PythonInterpreter();
        python.exec("import sys\n"
                + "sys.add_package('java.awt')\n"
                + "sys.add_package('javax.swing')\n"
                + "from pawt import swing\n"
                + "from Action import Action, TargetAction\n"
                + "got = []\n"
                + "def record(*args): got.append(args)\n");
    }

    /**
     * Compares Python's string form, so these expectations write truth values as '1' and '0' and
     * quote strings inside tuples.
     */
    private void assertPython(String expected, String expression) {
        assertEquals(expected, python.eval(expression).toString());
    }

    @Test
    public void moduleDefinesBothClasses() {
        assertPython("1", "issubclass(Action, swing.AbstractAction)");
        assertPython("1", "issubclass(TargetAction, Action)");
    }

    @Test
    public void bareCallableGivesNameAndDefaults() {
        python.exec("def save(): pass\n"
                + "a = Action(save)\n"
                + "b = Action('Open', save, None, '')\n");
        // Action(save) takes both name and description from the function's name, while b shows
        // that an empty description becomes the name 'Open'.
        assertPython("('save', 'save', 1, 0)", "(a.name, a.description, a.enabled, a.needEvent)");
        assertPython("Open", "b.description");
    }

    @Test
    public void iconAndDescriptionBecomeActionValues() {
        python.exec("icon = swing.ImageIcon()\n"
                + "a = Action('Save', record, icon, 'Save the file')\n"
                + "b = Action('Open', record)\n");
        assertPython("(1, 'Save the file', 'Save the file')",
                "(a.getValue(swing.Action.SMALL_ICON) is icon, a.getValue(swing.Action.SHORT_DESCRIPTION), a.description)");
        assertPython("(None, None)", "(b.getValue(swing.Action.SMALL_ICON), b.getValue(swing.Action.SHORT_DESCRIPTION))");
    }

    @Test
    public void actionPerformedPassesEventOnlyWhenNeeded() {
        // needEvent decides whether the event is forwarded: the first call records () and the
        // second records ('event',).
        python.exec("Action('Plain', record).actionPerformed('event')\n"
                + "Action('Event', record, needEvent=1).actionPerformed('event')\n");
        assertPython("[(), ('event',)]", "got");
    }

    @Test
    public void createMenuItemFollowsAction() {
        // The menu item takes the enabled state at creation, so off stays disabled after enabled
        // is set back to 1.
        python.exec("a = Action('Save', record)\n"
                + "a.enabled = 0\n"
                + "off = a.createMenuItem()\n"
                + "a.enabled = 1\n"
                + "on = a.createMenuItem()\n"
                + "on.doClick()\n");
        assertPython("('Save', 0, 1)", "(on.getText(), off.isEnabled(), on.isEnabled())");
        assertPython("[()]", "got");
    }

    @Test
    public void targetActionPassesTarget() {
        // The target from getTarget comes first, followed by the event only when needEvent is set.
        python.exec("class Document(TargetAction):\n"
                + "    def getTarget(self): return 'doc'\n"
                + "Document('Close', record).actionPerformed('event')\n"
                + "Document('Print', record, needEvent=1).actionPerformed('event')\n");
        assertPython("[('doc',), ('doc', 'event')]", "got");
    }
}
