/*
 * Builds a class entry for the class id carried in a ClassRequest. Registered class factories get
 * the first chance. Otherwise, serialized class data, taken from the request or found through the
 * components' classDataFinder, becomes a new DeserializedClass. A top-level class needs a matching
 * package fragment from its package, while a nested class reuses the context of its outer class,
 * which is resolved first through loader.classes. Any missing piece yields null rather than an
 * exception.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;

public final class ClassResolver2 implements Function1 {
   public final ClassDescriptorLoader loader;

   public ClassResolver2(ClassDescriptorLoader loader) {
      this.loader = loader;
   }

   /**
    * Returns null in these cases: the id is excluded, no class data can be found, no suitable
    * package fragment exists, or the outer class is not a DeserializedClass or does not list this
    * class's short name.
    */
   @Override
   public final Object invoke(Object o) {
      ClassDescriptorLoader.ClassRequest request = (ClassDescriptorLoader.ClassRequest)o;
      ClassLiteralValue classId = request.classId;
      ClassDescriptorLoader loader = this.loader;
      DeserializerComponents components = loader.owner;

      // Factories are tried in list order and the first non-null entry is returned unchanged, so a
      // factory can supply an id even when that id is in excludedIds.
      for (ClassFactory factory : components.classFactories) {
         ClassEntry created = factory.create(classId);
         if (created != null) {
            return created;
         }
      }

      if (!ClassDescriptorLoader.excludedIds.contains(classId)) {
         ClassPayload data = request.classData;
         // Data carried in the request is used as is; the finder is consulted only when the
         // request has none.
         if (data == null) {
            data = components.classDataFinder.find(classId);
            if (data == null) {
               return null;
            }
         }

         NameTable nameResolver = data.nameResolver;
         ClassMessage classProto = data.classProto;
         BinaryVersion metadataVersion = data.metadataVersion;
         SourceMarker sourceElement = data.sourceElement;
         ClassLiteralValue outerClassId = classId.outerClass();
         TypeDeserializationContext context;
         if (outerClassId == null) {
            Iterator iterator = AndroidFontResolver.resolveFonts(components.packageFragmentProvider, classId.packageName).iterator();

            // first fragment that is not deserialized, or a deserialized one that declares the class
            Object found = null;
            while(iterator.hasNext()) {
               Object candidate = iterator.next();
               if (!(candidate instanceof DeserializedFragment)) {
                  found = candidate;
                  break;
               }

               DeserializedFragment fragment = (DeserializedFragment)candidate;
               ShortName name = classId.shortName();
               if (((DeserializedScope)fragment.memberScope()).classNames().contains(name)) {
                  found = candidate;
                  break;
               }
            }

            PackageFragment fragment = (PackageFragment)found;
            if (fragment == null) {
               return null;
            }

            // A top-level class gets fresh type and version-requirement tables from its own proto,
            // with null for the two further arguments and an empty list.
            TypeTables typeTable = new TypeTables(classProto.typeTable);
            RequirementTable requirements = RequirementTable.Factory.create(classProto.versionRequirementTable);
            context = new TypeDeserializationContext(components, nameResolver, fragment, typeTable, requirements, metadataVersion, null, null, EmptyList.INSTANCE);
         } else {
            // The outer class is requested with null data, so its data must come from a factory or
            // the finder, and resolving a nested class goes back through loader.classes for the
            // outer id first.
            ClassEntry outer = (ClassEntry)loader.classes.invoke(new ClassDescriptorLoader.ClassRequest(outerClassId, null));
            DeserializedClass outerClass;
            if (outer instanceof DeserializedClass) {
               outerClass = (DeserializedClass)outer;
            } else {
               outerClass = null;
            }

            if (outerClass == null) {
               return null;
            }

            ShortName name = classId.shortName();
            if (!outerClass.memberScope().classNames().contains(name)) {
               return null;
            }

            // A nested class reuses outerClass.context, so no tables from this class's proto are
            // built for its context.
            context = outerClass.context;
         }

         return new DeserializedClass(context, classProto, nameResolver, metadataVersion, sourceElement);
      }

      return null;
   }
}
