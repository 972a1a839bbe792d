package living;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import gdm.state.InfoBus;
import imap.LinkFactory;
import pdm.usr.PDMApplicationContext;
import views.TextView;
import views.ViewBrowser;

class ConditionTest {

    @Test
    void aConditionLinkFollowsItsTrueBranchOrItsElseBranchByTheObjectsState() throws Exception {
        PDMApplicationContext.setCurrentUserProjectDB("samples/demo");
        // The rule's checks query this LinkHistory, so it is registered before any condition link
        // connects.
        Repository.addLivingObject(new LinkHistory());
        ViewBrowser sky = new ViewBrowser(), notes = new ViewBrowser();
        LinkFactory.addConnectableObject("Sky", sky);
        LinkFactory.addConnectableObject("Notes", notes);

        LinkFactory.getLink("cdlk://rules.sky").connect("");
        // Nothing is recorded yet, so only the else branch runs; it writes into Notes and leaves
        // Sky empty.
        assertTrue(notes.getView() instanceof TextView, "no star view loaded yet: the else branch");
        assertNull(sky.getView());

        // The followed link is reported to the InfoBus, so the LinkHistory now holds a loaded star
        // view.
        InfoBus.updateMonitorObjects(LinkFactory.getLink("qnet://Notes.load(star)")); // a link the learner followed
        LinkFactory.getLink("cdlk://rules.sky").connect("");
        assertTrue(sky.getView() instanceof TextView, "the true branch writes into Sky");
    }

    @Test
    void aBranchWithTwoActionsFollowsBoth() {
        ViewBrowser sky = new ViewBrowser(), notes = new ViewBrowser();
        LinkFactory.addConnectableObject("Sky", sky);
        LinkFactory.addConnectableObject("Notes", notes);
        java.util.Vector actions = new java.util.Vector();
        actions.add(Action.getAction("qnet://Sky.displayText(\"one\")"));
        actions.add(Action.getAction("qnet://Notes.displayText(\"two\")"));

        // Each action targets a different browser, so both views changing shows both actions ran.
        new Condition().getLink(actions).connect("");
        assertTrue(sky.getView() instanceof TextView);
        assertTrue(notes.getView() instanceof TextView);
    }
}
