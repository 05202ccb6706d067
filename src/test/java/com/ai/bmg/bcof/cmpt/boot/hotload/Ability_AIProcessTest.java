/*
 * Checks that execute hands back the flow's result and logs the call at INFO with the system
 * parameters first. It also checks that a failure from executeInner arrives as a ServiceException
 * and is logged at SEVERE. A handler on the java.util.logging logger named after BmgLogManager
 * captures what that class logs.
 */
package com.ai.bmg.bcof.cmpt.boot.hotload;

import static org.junit.Assert.*;

import com.ai.bmg.bcof.engine.api.service.ServiceException;
import java.util.*;
import java.util.logging.*;
import org.junit.Test;

public class Ability_AIProcessTest {
    private final List<LogRecord> records = new ArrayList<>();

    private Ability_AIProcess flow(final Exception failure) {
        // Each call adds one more handler to the same global logger. JUnit creates a new instance
        // for each test, so each test still reads its own records list.
        Logger.getLogger("com.ai.bmg.logger.api.BmgLogManager").addHandler(new StreamHandler() {
            public void publish(LogRecord r) {
                records.add(r);
            }
        });
        return new Ability_AIProcess() {
            protected Map executeInner(Map $sysParams, Map $busiParams, Map $bpmContext) throws Exception {
                if (failure != null) {
                    throw failure;
                }
                return $busiParams;
            }
        };
    }

    @Test
    public void engineRunsFlow() throws Exception {
        Map $busiParams = new HashMap();
        Map $vmParameters = new HashMap();
        $vmParameters.put("$sysParams", Collections.singletonMap("tenant", "acme"));
        $vmParameters.put("$busiParams", $busiParams);
        assertSame($busiParams, flow(null).execute($vmParameters));
        assertEquals(Level.INFO, records.get(0).getLevel());
        // The message starts with the logger info, so execute must put the $sysParams map into it.
        assertTrue(records.get(0).getMessage().startsWith("{tenant=acme}"));
    }

    @Test
    public void failureArrivesAsServiceException() throws Exception {
        Exception cause = new IllegalStateException();
        try {
            // The map supplies no parameters, yet executeInner still runs and its failure comes
            // back wrapped.
            flow(cause).execute(new HashMap());
            fail();
        } catch (ServiceException e) {
            assertSame(cause, e.getCause());
        }
        assertEquals(Level.SEVERE, records.get(0).getLevel());
        ServiceException thrown = new ServiceException(cause);
        try {
            // A ServiceException from executeInner is rethrown as it is, not wrapped again.
            flow(thrown).execute(null, null, null);
            fail();
        } catch (ServiceException e) {
            assertSame(thrown, e);
        }
    }
}
