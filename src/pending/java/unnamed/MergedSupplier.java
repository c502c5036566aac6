/*
 * Supplies a new two-element list of modules, primary then secondary, both built from the
 * provider's context each time invoke runs.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class MergedSupplier implements Function0 {

    public final ModuleSource provider;

    public MergedSupplier(ModuleSource provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        ModuleContext context = this.provider.context;
        Object modules = ArrayUtils.listOf(new Module[]{ModuleFactories.primaryModule(context), ModuleFactories.secondaryModule(context)});

        return modules;
    }
}
