/*
 * Runs, in the Jython runtime, a Python module that imports swing from pawt and defines two
 * classes: Action, a swing AbstractAction subclass that wraps a callable with a name, icon and
 * description, and TargetAction, an Action subclass whose handler also passes a target to that
 * callable. Each Python body is a Java method here. Each PyCode below carries a numeric id, and
 * the runtime hands that id back to call_function to reach the matching body. getMain returns the
 * module code; running it builds both classes, and each class body binds its methods into the
 * class namespace. The frame.setline calls record Python line numbers for tracebacks.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

public class Action$py extends PyFunctionTable implements PyRunnable {
    /**
     * This field is declared before the code objects because their initializers pass it as the
     * function table; static fields initialize in textual order, so placing it later would give
     * them null.
     */
    static final Action$py self = new Action$py();

    /**
     * one is the value stored as each instance's enabled flag, and zero is the default for
     * needEvent.
     */
    static final PyInteger one = Py.newInteger(1);
    static final PyInteger zero = Py.newInteger(0);

    static final PyString filename = Py.newString("C:\\visadinstall\\.\\Lib\\Action.py");

    /**
     * The first argument is the positional argument count and the number after self is the id that
     * call_function switches on; initCode, for example, takes 6 arguments and has id 2, so it runs
     * __init__$2.
     */
    static final PyCode moduleCode = Py.newCode(0, new String[0], "C:\\visadinstall\\.\\Lib\\Action.py", "?", 0, /*varargs=*/false, /*varkeywords=*/false, self, 0, null, null, 0, 0);
    static final PyCode actionClassCode = Py.newCode(0, new String[0], "C:\\visadinstall\\.\\Lib\\Action.py", "Action", 4, false, false, self, 1, null, null, 0, 0);

    static final PyCode initCode = Py.newCode(6, new String[]{ "self", "name", "action", "icon", "description", "needEvent" }, "C:\\visadinstall\\.\\Lib\\Action.py", "__init__", 5, false, false, self, 2, null, null, 0, 1);
    static final PyCode actionPerformedCode = Py.newCode(2, new String[]{ "self", "event" }, "C:\\visadinstall\\.\\Lib\\Action.py", "actionPerformed", 25, false, false, self, 3, null, null, 0, 1);
    /**
     * The argument count is 1 while two names are listed, so mi is a plain local in slot 1 rather
     * than a parameter.
     */
    static final PyCode createMenuItemCode = Py.newCode(1, new String[]{ "self", "mi" }, "C:\\visadinstall\\.\\Lib\\Action.py", "createMenuItem", 31, false, false, self, 4, null, null, 0, 1);

    static final PyCode targetActionClassCode = Py.newCode(0, new String[0], "C:\\visadinstall\\.\\Lib\\Action.py", "TargetAction", 35, false, false, self, 5, null, null, 0, 0);
    static final PyCode targetActionPerformedCode = Py.newCode(2, new String[]{ "self", "event" }, "C:\\visadinstall\\.\\Lib\\Action.py", "actionPerformed", 36, false, false, self, 6, null, null, 0, 1);

    public PyCode getMain() {
        return moduleCode;
    }

    // Dispatches a code object's function id to the matching body
    public PyObject call_function(int index, PyFrame frame) {
        // An id with no matching case yields null instead of a Python object.
        switch (index) {

            case 0:
                return f$0(frame);
            case 1:
                return Action$1(frame);
            case 2:
                return __init__$2(frame);
            case 3:
                return actionPerformed$3(frame);
            case 4:
                return createMenuItem$4(frame);
            case 5:
                return TargetAction$5(frame);
            case 6:
                return actionPerformed$6(frame);
            default:
                return null;
            }
    }

    /**
     * The order is required: swing must be bound before Action's base is looked up, and Action
     * must exist before it can serve as TargetAction's base.
     */
    public PyObject f$0(PyFrame frame) {
        String[] fromlist = {"swing"};

        frame.setglobal("__file__", filename);

        frame.setline(2);

        // The result array lines up with fromlist, so index 0 is the swing object.
        PyObject[] imports = imp.importFrom("pawt", fromlist, frame);
        frame.setlocal("swing", imports[0]);

        frame.setline(4);

        PyObject[] bases = {frame.getname("swing").__getattr__("AbstractAction")};
        // makeClass runs the class-body code (Action$1) and uses the locals it returns as the
        // class namespace.
        PyObject classObj = Py.makeClass("Action", bases, actionClassCode, null);
        frame.setlocal("Action", classObj);

        frame.setline(35);

        bases = new PyObject[] {frame.getname("Action")};
        classObj = Py.makeClass("TargetAction", bases, targetActionClassCode, null);
        frame.setlocal("TargetAction", classObj);

        return Py.None;
    }

    public PyObject Action$1(PyFrame frame) {
        frame.setline(5);

        // These four defaults fill the last four parameters (action, icon and description get
        // None, needEvent gets 0), so a call with only a name argument is accepted.
        PyObject[] defaultValues = {frame.getname("None"), frame.getname("None"), frame.getname("None"), zero};
        frame.setlocal("__init__", new PyFunction(frame.f_globals, defaultValues, initCode));

        frame.setline(25);
        frame.setlocal("actionPerformed", new PyFunction(frame.f_globals, Py.EmptyObjects, actionPerformedCode));

        frame.setline(31);
        frame.setlocal("createMenuItem", new PyFunction(frame.f_globals, Py.EmptyObjects, createMenuItemCode));

        return frame.getf_locals();
    }

    public PyObject __init__$2(PyFrame frame) {
        frame.setline(6);

        // With no action given, the name argument is treated as the callable and the name comes
        // from its __name__; a call passing only a function save ends with action=save and name
        // set to save's __name__.
        if (frame.getlocal(2)._is(frame.getglobal("None")).__nonzero__()) {
            frame.setline(7);
            frame.setlocal(2, frame.getlocal(1));

            frame.setline(8);
            frame.setlocal(1, frame.getlocal(2).__getattr__("__name__"));
        }

        frame.setline(11);

        // Local slots follow the parameter order: 0 self, 1 name, 2 action, 3 icon, 4 description,
        // 5 needEvent.
        frame.getlocal(0).__setattr__("name", frame.getlocal(1));

        frame.setline(12);
        frame.getlocal(0).__setattr__("icon", frame.getlocal(3));

        frame.setline(13);
        // A false icon, such as None, skips the swing SMALL_ICON property, but the icon attribute
        // is still stored.
        if (frame.getlocal(3).__nonzero__()) {
            frame.setline(14);
            frame.getlocal(0).invoke("putValue", frame.getglobal("swing").__getattr__("Action").__getattr__("SMALL_ICON"), frame.getlocal(3));
        }

        frame.setline(15);
        if (frame.getlocal(4).__nonzero__()) {
            frame.setline(16);
            frame.getlocal(0).invoke("putValue", frame.getglobal("swing").__getattr__("Action").__getattr__("SHORT_DESCRIPTION"), frame.getlocal(4));

            frame.setline(17);
            frame.getlocal(0).__setattr__("description", frame.getlocal(4));
        } else {
            frame.setline(19);
            // Without a true description, the name serves as the description, and no
            // SHORT_DESCRIPTION is set.
            frame.getlocal(0).__setattr__("description", frame.getlocal(1));
        }

        frame.setline(20);
        frame.getlocal(0).__setattr__("action", frame.getlocal(2));

        frame.setline(22);
        frame.getlocal(0).__setattr__("enabled", one);

        frame.setline(23);
        frame.getlocal(0).__setattr__("needEvent", frame.getlocal(5));

        return Py.None;
    }

    public PyObject actionPerformed$3(PyFrame frame) {
        frame.setline(26);

        // needEvent decides whether the swing event is passed to the stored action or the action
        // is called with no arguments.
        if (frame.getlocal(0).__getattr__("needEvent").__nonzero__()) {
            frame.setline(27);
            frame.getlocal(0).invoke("action", frame.getlocal(1));
        } else {
            frame.setline(29);
            frame.getlocal(0).invoke("action");
        }

        return Py.None;
    }

    public PyObject createMenuItem$4(PyFrame frame) {
        frame.setline(32);

        PyObject menuItemClass = frame.getglobal("swing").__getattr__("JMenuItem");
        // The name is the only positional argument; the two keyword names bind to the last two
        // values, so the instance becomes the item's actionListener and its enabled flag sets the
        // item's state.
        PyObject[] args = {frame.getlocal(0).__getattr__("name"), frame.getlocal(0), frame.getlocal(0).__getattr__("enabled")};
        String[] kws = {"actionListener", "enabled"};
        frame.setlocal(1, menuItemClass.__call__(args, kws));

        frame.setline(33);
        return frame.getlocal(1);
    }

    public PyObject TargetAction$5(PyFrame frame) {
        frame.setline(36);
        // Only actionPerformed is replaced; __init__ and createMenuItem come from Action.
        frame.setlocal("actionPerformed", new PyFunction(frame.f_globals, Py.EmptyObjects, targetActionPerformedCode));

        return frame.getf_locals();
    }

    public PyObject actionPerformed$6(PyFrame frame) {
        frame.setline(37);

        if (frame.getlocal(0).__getattr__("needEvent").__nonzero__()) {
            frame.setline(38);
            // The result of self.getTarget() goes first, followed by the event when needEvent is
            // true.
            frame.getlocal(0).invoke("action", frame.getlocal(0).invoke("getTarget"), frame.getlocal(1));
        } else {
            frame.setline(40);
            frame.getlocal(0).invoke("action", frame.getlocal(0).invoke("getTarget"));
        }

        return Py.None;
    }
}
