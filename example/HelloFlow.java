/*
 * Greets the names in the business parameters on behalf of the tenant in the system parameters.
 * Its main method packs the command-line arguments into the "$sysParams" and "$busiParams" entries
 * that execute reads.
 */
import com.ai.bmg.bcof.cmpt.boot.hotload.Ability_AIProcess;

import java.util.*;

/** 问候服务流示例，main代替流程引擎运行它。 */
public class HelloFlow extends Ability_AIProcess {
    @Override
    protected Map executeInner(Map $sysParams, Map $busiParams, Map $bpmContext) {
        List names = (List) $busiParams.get("names");
        if (names.isEmpty()) {
            throw new IllegalArgumentException("names is empty");
        }
        // With the arguments acme Ann Bob, the result is {greeting=Hello Ann, Bob from acme}.
        return Collections.singletonMap("greeting",
            "Hello " + String.join(", ", names) + " from " + $sysParams.get("tenant"));
    }

    public static void main(String[] args) throws Exception {
        Map $vmParameters = new HashMap();
        $vmParameters.put("$sysParams", Collections.singletonMap("tenant", args[0]));
        // If the only argument is the tenant, the names list is empty and executeInner throws.
        $vmParameters.put("$busiParams",
            Collections.singletonMap("names", Arrays.asList(args).subList(1, args.length)));
        System.out.println(new HelloFlow().execute($vmParameters));
    }
}
