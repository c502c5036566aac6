/*
 * Describes a synthetic function interface of a given kind and arity, named by
 * functionKind.nameFor(arity). The init block builds its type parameters. The inner type
 * constructor hands these out and uses them to build the supertypes it looks up from the
 * containing declaration's owner. Most other overrides return fixed answers: an abstract interface
 * with no constructors, companion, annotations or source.
 */
package unnamed

class FunctionClassDescriptor(
	private val module: ModuleDescriptor,
	private val containingDeclaration: DeclarationDescriptor,
	private val functionKind: FunctionKind,
	private val arity: Int,
) : ScopeHolder(module, functionKind.nameFor(arity)) {

	private val typeConstructor = TypeConstructorImpl()

	private val memberScope = FunctionMemberScope(module, this)

	val declaredParameters: List<ItemData>

	/**
	 * Builds arity in-variance parameters P1 through Pn, then one out-variance R, each taking its
	 * position as index. For arity 2 this gives P1 at 0, P2 at 1 and R at 2; arity 0 gives R
	 * alone.
	 */
	init {
		val parameters = ArrayList<ItemData>()
		val v = 1..arity
		val list1 = ArrayList<Unit>(SortedCollections.sizeOrDefault(v, 10))
		val iterator = v.iterator()

		while (iterator.hasNext()) {
			val nextInt = iterator.nextInt()
			parameters.add(ItemDataFactory.create(
				this,
				Variance.IN_VARIANCE,
				AccountName.of("P" + nextInt),
				parameters.size,
				module
			))
			list1.add(Unit)
		}
		parameters.add(
			ItemDataFactory.create(
				this,
				Variance.OUT_VARIANCE,
				AccountName.of("R"),
				parameters.size,
				this.module
			)
		)
		declaredParameters = CollectionUtils.toList(parameters)
		val g1 = functionKind
		if (g1 != FunctionKind.Plain && g1 != FunctionKind.Secondary && g1 != FunctionKind.Reflect) {
			g1 == FunctionKind.SecondaryReflect
		}
	}

	override fun isCompanionKind(): Boolean {
		return false
	}

	override fun representation(): ValueRepresentation<SimpleTypeRef>? {
		return null
	}

	override fun isValueKind(): Boolean {
		return false
	}

	override fun isExpectKind(): Boolean {
		return false
	}

	override fun isActualKind(): Boolean {
		return false
	}

	override fun owner(): ClassId {
		return containingDeclaration
	}

	override fun kind(): ClassKind {
		return ClassKind.INTERFACE
	}

	/**
	 * Returns the same scope whatever scope is passed in.
	 */
	override fun memberScope(scope: DisposableScope): MemberScope {
		return memberScope
	}

	override fun isFunKind(): Boolean {
		return false
	}

	override fun getAnnotations(): Annotations {
		return Annotations.Empty
	}

	override fun getSource(): SourceElement {
		return SourceElement.NONE
	}

	override fun getVisibility(): Visibility {
		return Visibilities.DEFAULT
	}

	override fun typeConstructor(): TypeConstructor {
		return typeConstructor
	}

	override fun constructorList(): Collection<*> {
		return EmptyList
	}

	override fun staticScope(): MemberScope {
		return MemberScope.Empty
	}

	override fun isExternal(): Boolean {
		return false
	}

	override fun isInline(): Boolean {
		return false
	}

	override fun companionClass(): Extendable? {
		return null
	}

	override fun declaredTypeParameters(): List<ItemData> {
		return declaredParameters
	}

	override fun modality(): Modality {
		return Modality.ABSTRACT
	}

	override fun isInnerKind(): Boolean {
		return false
	}

	/**
	 * Prints the name chosen in the constructor from the kind and arity.
	 */
	override fun toString(): String {
		val s = name.text()
		return s
	}

	override fun subclassList(): Collection<*> {
		return EmptyList
	}

	override fun isDataKind(): Boolean {
		return false
	}

	override fun mainConstructor(): ConstructorRef? {
		return null
	}

	/**
	 * Type constructor tied to the enclosing descriptor: its parameters, descriptor and toString
	 * all come from it.
	 */
	inner class TypeConstructorImpl : AbstractTypeConstructor(module) {

		override fun getDeclarationDescriptor(): ClassifierRef? {
			return this@FunctionClassDescriptor
		}

		override fun isDenotable(): Boolean {
			return true
		}

		/**
		 * Chooses the supertype class ids by kind. Plain and Secondary get Function. Reflect gets
		 * KFunction plus the plain function class of the same arity from functionsPackage.
		 * SecondaryReflect gets KFunction plus the Secondary class of that arity from
		 * secondaryPackage. Any other kind throws.
		 */
		override fun getSupertypes(): Collection<KotlinType> {
			val v = this@FunctionClassDescriptor
			val h1 = v.arity
			val g = v.functionKind
			val c1 = FunctionKind.Plain
			val iterable: Iterable<ClassLiteralValue>
			if (g == c1) {
				iterable = listOf(functionClassId)
			} else if (g == FunctionKind.Reflect) {
				iterable = listOf(kFunctionClassId, ClassLiteralValue(BuiltInTypes.functionsPackage, c1.nameFor(h1)))
			} else {
				val c2 = FunctionKind.Secondary
				if (g == c2) {
					iterable = listOf(functionClassId)
				} else {
					if (g != FunctionKind.SecondaryReflect) {
						throw IllegalStateException("should not be called")
					}
					iterable = listOf(kFunctionClassId, ClassLiteralValue(BuiltInTypes.secondaryPackage, c2.nameFor(h1)))
				}
			}
			val a1 = v.containingDeclaration.owner()
			val list = ArrayList<KotlinType>(SortedCollections.sizeOrDefault(iterable, 10))
			val iterator = iterable.iterator()
			while (iterator.hasNext()) {
				val bt = iterator.next()
				// Each id is resolved through the containing declaration's owner; a class that
				// cannot be found throws instead of being skipped.
				val us = ClassLookup.find(a1, bt)
					?: throw IllegalStateException(
						"Built-in class $bt not found"
					)
				val k = v.declaredParameters
				// The type arguments are this descriptor's parameters, trimmed by
				// CollectionUtils.sublist to as many as the found class declares, each used
				// through its default type.
				val iterable1 = CollectionUtils.sublist(
					us.typeConstructor().getParameters().size,
					k
				)
				val list1 = ArrayList<TypeProjection>(SortedCollections.sizeOrDefault(iterable1, 10))
				val iterator1 = iterable1.iterator()
				while (iterator1.hasNext()) {
					list1.add(TypeProjection((iterator1.next() as ItemData).defaultType()))
				}
				list.add(
					TypeFromDescriptor.create(
						HashTrieMap.EMPTY,
						us,
						list1
					)
				)
			}
			return CollectionUtils.toList(list)
		}

		override fun getParameters(): List<ItemData> {
			return this@FunctionClassDescriptor.declaredParameters
		}

		override fun loopChecker(): LoopChecker {
			return LoopChecker.Empty
		}

		override fun classDescriptor(): Extendable? {
			return this@FunctionClassDescriptor
		}

		override fun toString(): String {
			return this@FunctionClassDescriptor.toString()
		}
	}

	companion object {
		/**
		 * Class ids used by getSupertypes: Function in functionsPackage and KFunction in
		 * reflectPackage.
		 */
		val functionClassId: ClassLiteralValue = ClassLiteralValue(BuiltInTypes.functionsPackage, AccountName.of("Function"))

		val kFunctionClassId: ClassLiteralValue = ClassLiteralValue(BuiltInTypes.reflectPackage, AccountName.of("KFunction"))
	}
}
