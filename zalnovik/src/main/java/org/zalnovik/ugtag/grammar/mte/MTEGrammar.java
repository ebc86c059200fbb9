/*
 * Builds one fixed set of morphosyntactic tags and answers lookups against it. The constructor
 * works in three steps. It first wraps enums as attributes and defines narrower attributes that
 * list only chosen values. It then gives each part-of-speech category an ordered attribute list.
 * Finally, the nested iterator expands, per category, one value array per attribute position into
 * their Cartesian product (last position fastest), appending tags to one shared list, with null
 * marking a position the tag leaves empty. The list becomes the tag array, three tags picked by
 * list position serve as special tags, and every array is only read after construction.
 */
package org.zalnovik.ugtag.grammar.mte;

import java.util.ArrayList;
import java.util.Locale;

import org.zalnovik.ugtag.grammar.Attribute;
import org.zalnovik.ugtag.grammar.Category;
import org.zalnovik.ugtag.grammar.Grammar;
import org.zalnovik.ugtag.grammar.SpecialTags;
import org.zalnovik.ugtag.grammar.Tag;

/**
 * All six fields are final and set in the constructor, and the query methods only read them.
 * Categories, attributes and tags are addressed by their position in these arrays, so the index
 * returned by indexOfTag or accepted by getTag depends on the exact order in which the constructor
 * appends tags.
 */
public final class MTEGrammar implements Grammar {

	/**
	 * Runs the build in three dependent steps: attributes, then categories made from them, then
	 * tags made per category. The tag step also relies on the attribute order fixed inside every
	 * category.
	 */
	public MTEGrammar() {

		// create attributes

		final MTEAttribute adjectiveType = new MTEAttribute(
			AdjectiveType.class, AdjectiveType.values()
		);
		// Each full attribute pairs an enum class with every constant it declares, in declaration
		// order. When such an attribute is passed whole to the iterator, this is the order in
		// which its values appear in the generated tags.
		final MTEAttribute adpositionType = new MTEAttribute(
			AdpositionType.class, AdpositionType.values()
		);
		final MTEAttribute animacy = new MTEAttribute(
			Animacy.class, Animacy.values()
		);
		final MTEAttribute aspect = new MTEAttribute(
			Aspect.class, Aspect.values()
		);
		final MTEAttribute kase = new MTEAttribute(
			Case.class, Case.values()
		);
		final MTEAttribute conjunctionType = new MTEAttribute(
			ConjunctionType.class, ConjunctionType.values()
		);
		final MTEAttribute definiteness = new MTEAttribute(
			Definiteness.class, Definiteness.values()
		);
		final MTEAttribute degree = new MTEAttribute(
			Degree.class, Degree.values()
		);
		final MTEAttribute formation = new MTEAttribute(
			Formation.class, Formation.values()
		);
		final MTEAttribute gender = new MTEAttribute(
			Gender.class, Gender.values()
		);
		final MTEAttribute nounType = new MTEAttribute(
			NounType.class, NounType.values()
		);
		final MTEAttribute number = new MTEAttribute(
			Number.class, Number.values()
		);
		final MTEAttribute numeralForm = new MTEAttribute(
			NumeralForm.class, NumeralForm.values()
		);
		final MTEAttribute numeralType = new MTEAttribute(
			NumeralType.class, NumeralType.values()
		);
		final MTEAttribute person = new MTEAttribute(
			Person.class, Person.values()
		);
		final MTEAttribute pronounType = new MTEAttribute(
			PronounType.class, PronounType.values()
		);
		final MTEAttribute referentType = new MTEAttribute(
			ReferentType.class, ReferentType.values()
		);
		final MTEAttribute syntacticType = new MTEAttribute(
			SyntacticType.class, SyntacticType.values()
		);
		final MTEAttribute tense = new MTEAttribute(
			Tense.class, Tense.values()
		);
		final MTEAttribute verbForm = new MTEAttribute(
			VerbForm.class, VerbForm.values()
		);
		final MTEAttribute verbType = new MTEAttribute(
			VerbType.class, VerbType.values()
		);
		final MTEAttribute voice = new MTEAttribute(
			Voice.class, Voice.values()
		);
		// Only the 22 attributes built from a whole enum go into this array. The grouped
		// attributes made below are used inside categories but are not listed here, so
		// getAttributeCount returns 22 and getAttribute never yields a group.
		attributes = new MTEAttribute[] {
			adjectiveType, adpositionType, animacy, aspect, kase,
			conjunctionType, definiteness, degree, formation,
			gender, nounType, number, numeralForm, numeralType,
			person, pronounType, referentType, syntacticType,
			tense, verbForm, verbType, voice
		};

		// combine attributes into groups

		final MTEAttribute allGenders = new MTEAttribute(
			Gender.class, Gender.MALE, Gender.FEMALE, Gender.NEUTRAL
		);

		// Group attributes reuse an enum class but list only some of its constants. obliqueCase
		// holds five Case values, and allCases adds NOMINATIVE to those same five.
		final MTEAttribute obliqueCase = new MTEAttribute(
			Case.class, Case.GENITIVE, Case.DATIVE, Case.ACCUSATIVE,
			Case.INSTRUMENTAL, Case.LOCATIVE
		);

		final MTEAttribute allCases = new MTEAttribute(
			Case.class, Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
			Case.ACCUSATIVE, Case.INSTRUMENTAL, Case.LOCATIVE
		);

		// These narrower lists become the attribute at their position in the adjective category.
		// The iterator does not check that tag values belong to a category's attribute, so the tag
		// definitions below must keep to these values by hand.
		final MTEAttribute adjectiveAspect = new MTEAttribute(
			Aspect.class, Aspect.PROGRESSIVE, Aspect.PERFECTIVE,
			Aspect.BIASPECTUAL
		);

		final MTEAttribute tensePair = new MTEAttribute(
			Tense.class, Tense.PRESENT, Tense.PAST
		);

		// create categories

		final MTECategory noun = new MTECategory(
			CategoryId.NOUN, nounType, gender, number, kase, animacy
		);
		// The attribute order given to a category fixes the position of each value in its tags.
		// Every iterate chain for verbs must pass exactly these seven positions in this order,
		// verbType first and the gender group last.
		final MTECategory verb = new MTECategory(
			CategoryId.VERB, verbType, aspect, verbForm, tense, person,
			number, allGenders
		);
		// Adjective tags have ten positions: type, degree, gender, number, case, definiteness,
		// animacy, aspect, voice, tense.
		final MTECategory adjective = new MTECategory(
			CategoryId.ADJECTIVE, adjectiveType, degree, allGenders, number,
			allCases, definiteness, animacy, adjectiveAspect, voice, tensePair
		);
		// Pronoun tags have eight positions: type, referent type, person, gender, animacy, number,
		// case, syntactic type.
		final MTECategory pronoun = new MTECategory(
			CategoryId.PRONOUN, pronounType, referentType, person,
			allGenders, animacy, number, allCases, syntacticType
		);
		// A single position, so adverb chains pass exactly one attr call.
		final MTECategory adverb = new MTECategory(
			CategoryId.ADVERB, degree
		);
		// Three positions: type, formation and the five oblique cases.
		final MTECategory adposition = new MTECategory(
			CategoryId.ADPOSITION, adpositionType, formation, obliqueCase
		);
		final MTECategory conjunction = new MTECategory(
			CategoryId.CONJUNCTION, conjunctionType, formation
		);
		// Numeral tags have six positions, with animacy last.
		final MTECategory numeral = new MTECategory(
			CategoryId.NUMERAL, numeralForm, numeralType, allGenders,
			number, allCases, animacy
		);
		// The four categories from particle on take no attributes. Their tags are added directly
		// near the end rather than through the iterator.
		final MTECategory particle = new MTECategory(
			CategoryId.PARTICLE
		);
		final MTECategory interjection = new MTECategory(
			CategoryId.INTERJECTION
		);
		final MTECategory abbreviation = new MTECategory(
			CategoryId.ABBREVIATION
		);
		final MTECategory residual = new MTECategory(
			CategoryId.RESIDUAL
		);
		// Twelve categories; getCategory and indexOfCategory use positions in this array.
		categories = new MTECategory[] {
			noun, verb, adjective, pronoun, adverb, adposition,
			conjunction, numeral, particle, interjection, abbreviation,
			residual
		};

		// define tags

		final ArrayList<MTETag> taglist = new ArrayList<MTETag>();
		// One iterator is reused for every definition. Each chain must start with category, which
		// clears the value arrays left over from the previous chain.
		final AttrValueIterator iter = new AttrValueIterator();

		// The first noun chain takes every value of all five attributes. It adds |nounType| x
		// |gender| x |number| x |kase| x |animacy| tags, with animacy changing fastest.
		iter.category(noun).attr(nounType).attr(gender).attr(number)
				.attr(kase).attr(animacy).iterate(taglist);

		// The cast selects the varargs overload and wraps null in a one-element array, so this
		// position contributes one empty slot. This second noun set leaves gender empty, fixes
		// number to PLURAL and is appended after the full set.
		iter.category(noun).attr(nounType).attr((MTEAttributeValue)null)
				.attr(Number.PLURAL).attr(kase).attr(animacy)
				.iterate(taglist);

		// Auxiliary future: the count is 1 x 1 x 1 x 1 x |person| x |number| x 1. The gender
		// position is one null, so these tags carry no gender.
		iter.category(verb).attr(VerbType.AUXILLIARY).attr(Aspect.PROGRESSIVE)
				.attr(VerbForm.INDICATIVE)
				.attr(Tense.FUTURE).attr(person).attr(number)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// The present auxiliary gets one tag with person, number and gender all empty. The next
		// two chains add one fully specified second-singular tag and one third-plural tag.
		iter.category(verb).attr(VerbType.AUXILLIARY).attr(Aspect.PROGRESSIVE)
				.attr(VerbForm.INDICATIVE)
				.attr(Tense.PRESENT).attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(verb).attr(VerbType.AUXILLIARY).attr(Aspect.PROGRESSIVE)
				.attr(VerbForm.INDICATIVE)
				.attr(Tense.PRESENT).attr(Person.SECOND)
				.attr(Number.SINGULAR)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(verb).attr(VerbType.AUXILLIARY).attr(Aspect.PROGRESSIVE)
				.attr(VerbForm.INDICATIVE)
				.attr(Tense.PRESENT).attr(Person.THIRD)
				.attr(Number.PLURAL)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// Past singular: only the gender position has more than one value, so exactly three tags
		// are added, in the order MALE, FEMALE, NEUTRAL. The past plural in the next chain leaves
		// gender empty.
		iter.category(verb).attr(VerbType.AUXILLIARY).attr(Aspect.PROGRESSIVE)
				.attr(VerbForm.INDICATIVE)
				.attr(Tense.PAST).attr((MTEAttributeValue)null)
				.attr(Number.SINGULAR)
				.attr(Gender.MALE, Gender.FEMALE, Gender.NEUTRAL)
				.iterate(taglist);

		iter.category(verb).attr(VerbType.AUXILLIARY).attr(Aspect.PROGRESSIVE)
				.attr(VerbForm.INDICATIVE)
				.attr(Tense.PAST).attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// Imperative with tense left empty: this chain adds two plural tags, FIRST person then
		// SECOND. The next chain adds a single second-singular tag.
		iter.category(verb).attr(VerbType.AUXILLIARY).attr(Aspect.PROGRESSIVE)
				.attr(VerbForm.IMPERATIVE)
				.attr((MTEAttributeValue)null)
				.attr(Person.FIRST, Person.SECOND)
				.attr(Number.PLURAL).attr((MTEAttributeValue)null)
				.iterate(taglist);

		iter.category(verb).attr(VerbType.AUXILLIARY).attr(Aspect.PROGRESSIVE)
				.attr(VerbForm.IMPERATIVE)
				.attr((MTEAttributeValue)null).attr(Person.SECOND)
				.attr(Number.SINGULAR).attr((MTEAttributeValue)null)
				.iterate(taglist);

		// The infinitive and gerund forms of the auxiliary leave person, number and gender empty.
		// The gerunds keep a tense and the infinitive does not.
		iter.category(verb).attr(VerbType.AUXILLIARY)
				.attr(Aspect.PROGRESSIVE).attr(VerbForm.INFINITIVE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(verb).attr(VerbType.AUXILLIARY)
				.attr(Aspect.PROGRESSIVE).attr(VerbForm.GERUND)
				.attr(Tense.PRESENT).attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(verb).attr(VerbType.AUXILLIARY).attr(Aspect.PROGRESSIVE)
				.attr(VerbForm.GERUND).attr(Tense.PAST)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// Main verbs repeat one form layout per aspect: PERFECTIVE here, PROGRESSIVE from the
		// present/past gerund chain on, then BIASPECTUAL. Only the two non-perfective blocks have
		// a present indicative chain and a gerund with tense; the perfective gerund leaves tense
		// empty.
		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PERFECTIVE).attr(VerbForm.GERUND)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PERFECTIVE).attr(VerbForm.INDICATIVE)
				.attr(Tense.FUTURE).attr(person)
				.attr(number)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PERFECTIVE).attr(VerbForm.INDICATIVE)
				.attr(Tense.PAST).attr((MTEAttributeValue)null)
				.attr(Number.PLURAL).attr((MTEAttributeValue)null)
				.iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PERFECTIVE).attr(VerbForm.INDICATIVE)
				.attr(Tense.PAST).attr((MTEAttributeValue)null)
				.attr(Number.SINGULAR)
				.attr(Gender.MALE, Gender.FEMALE, Gender.NEUTRAL)
				.iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PERFECTIVE).attr(VerbForm.IMPERATIVE)
				.attr((MTEAttributeValue)null)
				.attr(Person.FIRST, Person.SECOND)
				.attr(Number.PLURAL).attr((MTEAttributeValue)null)
				.iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PERFECTIVE).attr(VerbForm.IMPERATIVE)
				.attr((MTEAttributeValue)null).attr(Person.SECOND)
				.attr(Number.SINGULAR).attr((MTEAttributeValue)null)
				.iterate(taglist);

		// Two tags, INFINITIVE then IMPERSONAL, since only the form position has two values.
		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PERFECTIVE)
				.attr(VerbForm.INFINITIVE, VerbForm.IMPERSONAL)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PROGRESSIVE).attr(VerbForm.GERUND)
				.attr(Tense.PRESENT, Tense.PAST)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PROGRESSIVE).attr(VerbForm.INDICATIVE)
				.attr(Tense.FUTURE).attr(person)
				.attr(number)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PROGRESSIVE).attr(VerbForm.INDICATIVE)
				.attr(Tense.PRESENT).attr(person)
				.attr(number)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PROGRESSIVE).attr(VerbForm.INDICATIVE)
				.attr(Tense.PAST).attr((MTEAttributeValue)null)
				.attr(Number.PLURAL).attr((MTEAttributeValue)null)
				.iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PROGRESSIVE).attr(VerbForm.INDICATIVE)
				.attr(Tense.PAST).attr((MTEAttributeValue)null)
				.attr(Number.SINGULAR)
				.attr(Gender.MALE, Gender.FEMALE, Gender.NEUTRAL)
				.iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PROGRESSIVE).attr(VerbForm.IMPERATIVE)
				.attr((MTEAttributeValue)null)
				.attr(Person.FIRST, Person.SECOND)
				.attr(Number.PLURAL).attr((MTEAttributeValue)null)
				.iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PROGRESSIVE).attr(VerbForm.IMPERATIVE)
				.attr((MTEAttributeValue)null).attr(Person.SECOND)
				.attr(Number.SINGULAR).attr((MTEAttributeValue)null)
				.iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.PROGRESSIVE)
				.attr(VerbForm.INFINITIVE, VerbForm.IMPERSONAL)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.BIASPECTUAL).attr(VerbForm.GERUND)
				.attr(Tense.PRESENT, Tense.PAST)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.BIASPECTUAL).attr(VerbForm.INDICATIVE)
				.attr(Tense.FUTURE).attr(person)
				.attr(number)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.BIASPECTUAL).attr(VerbForm.INDICATIVE)
				.attr(Tense.PRESENT).attr(person)
				.attr(number)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.BIASPECTUAL).attr(VerbForm.INDICATIVE)
				.attr(Tense.PAST).attr((MTEAttributeValue)null)
				.attr(Number.PLURAL).attr((MTEAttributeValue)null)
				.iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.BIASPECTUAL).attr(VerbForm.INDICATIVE)
				.attr(Tense.PAST).attr((MTEAttributeValue)null)
				.attr(Number.SINGULAR)
				.attr(Gender.MALE, Gender.FEMALE, Gender.NEUTRAL)
				.iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.BIASPECTUAL).attr(VerbForm.IMPERATIVE)
				.attr((MTEAttributeValue)null)
				.attr(Person.FIRST, Person.SECOND)
				.attr(Number.PLURAL).attr((MTEAttributeValue)null)
				.iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.BIASPECTUAL).attr(VerbForm.IMPERATIVE)
				.attr((MTEAttributeValue)null).attr(Person.SECOND)
				.attr(Number.SINGULAR).attr((MTEAttributeValue)null)
				.iterate(taglist);

		iter.category(verb).attr(VerbType.MAIN)
				.attr(Aspect.BIASPECTUAL)
				.attr(VerbForm.INFINITIVE, VerbForm.IMPERSONAL)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// This first adjective chain yields a single tag: qualificative, POSITIVE, MALE,
		// SHORT_ART, with number, case and every later position empty.
		iter.category(adjective).attr(AdjectiveType.QUALIFICATIVE)
				.attr(Degree.POSITIVE).attr(Gender.MALE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Definiteness.SHORT_ART)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// Masculine singular without ACCUSATIVE gives 1 x |degree| x 1 x 1 x 5 x 1 tags. The
		// accusative is defined in the next chain because only it takes an animacy value. The same
		// split recurs for the accusatives below.
		iter.category(adjective).attr(AdjectiveType.QUALIFICATIVE)
				.attr(degree).attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr(Definiteness.FULL_ART)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.QUALIFICATIVE)
				.attr(degree).attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.ACCUSATIVE)
				.attr(Definiteness.FULL_ART)
				.attr(animacy)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// Plural tags leave gender empty. The nominative plural accepts every definiteness value,
		// while the oblique plurals are fixed to FULL_ART.
		iter.category(adjective).attr(AdjectiveType.QUALIFICATIVE)
				.attr(degree)
				.attr((MTEAttributeValue)null).attr(Number.PLURAL)
				.attr(Case.NOMINATIVE)
				.attr(definiteness)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// The plural accusative is split by animacy: animate forms take only FULL_ART, and
		// inanimate forms (next chain) take every definiteness value.
		iter.category(adjective).attr(AdjectiveType.QUALIFICATIVE)
				.attr(degree)
				.attr((MTEAttributeValue)null).attr(Number.PLURAL)
				.attr(Case.ACCUSATIVE)
				.attr(Definiteness.FULL_ART)
				.attr(Animacy.YES)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.QUALIFICATIVE)
				.attr(degree)
				.attr((MTEAttributeValue)null).attr(Number.PLURAL)
				.attr(Case.ACCUSATIVE)
				.attr(definiteness)
				.attr(Animacy.NO)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.QUALIFICATIVE)
				.attr(degree)
				.attr((MTEAttributeValue)null).attr(Number.PLURAL)
				.attr(Case.GENITIVE, Case.DATIVE,
					Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr(Definiteness.FULL_ART)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// Feminine and neuter singular share one chain. Nominative and accusative take any
		// definiteness and no animacy; the other four cases follow with FULL_ART only.
		iter.category(adjective).attr(AdjectiveType.QUALIFICATIVE)
				.attr(degree)
				.attr(Gender.FEMALE, Gender.NEUTRAL)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.ACCUSATIVE)
				.attr(definiteness)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.QUALIFICATIVE)
				.attr(degree)
				.attr(Gender.FEMALE, Gender.NEUTRAL)
				.attr(Number.SINGULAR)
				.attr(Case.GENITIVE, Case.DATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr(Definiteness.FULL_ART)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// Ordinal adjectives leave degree empty and otherwise follow the qualificative layout.
		// Masculine nominative and accusative singular are defined in separate chains.
		iter.category(adjective).attr(AdjectiveType.ORDINAL)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE)
				.attr(definiteness)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.ORDINAL)
				.attr((MTEAttributeValue)null)
				.attr(Gender.FEMALE, Gender.NEUTRAL)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.ACCUSATIVE)
				.attr(definiteness)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.ORDINAL)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.NOMINATIVE)
				.attr(definiteness)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.ORDINAL)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.ACCUSATIVE)
				.attr(Definiteness.FULL_ART)
				.attr(Animacy.YES)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.ORDINAL)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.ACCUSATIVE)
				.attr(Definiteness.FULL_ART)
				.attr(Animacy.YES)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.ORDINAL)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.ACCUSATIVE)
				.attr(definiteness)
				.attr(Animacy.NO)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.ORDINAL)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.ACCUSATIVE)
				.attr(definiteness)
				.attr(Animacy.NO)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.ORDINAL)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE, Gender.FEMALE, Gender.NEUTRAL)
				.attr(Number.SINGULAR)
				.attr(Case.GENITIVE, Case.DATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr(Definiteness.FULL_ART)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.ORDINAL)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.GENITIVE, Case.DATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr(Definiteness.FULL_ART)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// Active participles of non-perfective aspect. Aspect and tense each have two values, so
		// this chain adds 4 tags in the order PROGRESSIVE+PRESENT, PROGRESSIVE+PAST,
		// BIASPECTUAL+PRESENT, BIASPECTUAL+PAST, because the last position changes fastest.
		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE)
				.attr(Definiteness.FULL_ART)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.ACTIVE)
				.attr(Tense.PRESENT, Tense.PAST).iterate(taglist);

		// Passing the whole animacy attribute here multiplies the four aspect/tense combinations
		// by |animacy|.
		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.ACCUSATIVE)
				.attr(Definiteness.FULL_ART)
				.attr(animacy)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.ACTIVE)
				.attr(Tense.PRESENT, Tense.PAST).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.FEMALE, Gender.NEUTRAL)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.ACCUSATIVE)
				.attr(definiteness)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.ACTIVE)
				.attr(Tense.PRESENT, Tense.PAST).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE, Gender.FEMALE, Gender.NEUTRAL)
				.attr(Number.SINGULAR)
				.attr(Case.GENITIVE, Case.DATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr(Definiteness.FULL_ART)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.ACTIVE)
				.attr(Tense.PRESENT, Tense.PAST).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.ACCUSATIVE)
				.attr(Definiteness.FULL_ART)
				.attr(Animacy.YES)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.ACTIVE)
				.attr(Tense.PRESENT, Tense.PAST).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.ACCUSATIVE)
				.attr(definiteness)
				.attr(Animacy.NO)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.ACTIVE)
				.attr(Tense.PRESENT, Tense.PAST).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.NOMINATIVE)
				.attr(definiteness)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.ACTIVE)
				.attr(Tense.PRESENT, Tense.PAST).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.GENITIVE, Case.DATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr(Definiteness.FULL_ART)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.ACTIVE)
				.attr(Tense.PRESENT, Tense.PAST).iterate(taglist);

		// Perfective participles take every voice value and leave tense empty. Their layout of
		// genders, cases, definiteness and animacy repeats that of the active block above.
		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE)
				.attr(Definiteness.FULL_ART)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PERFECTIVE)
				.attr(voice)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.ACCUSATIVE)
				.attr(Definiteness.FULL_ART)
				.attr(animacy)
				.attr(Aspect.PERFECTIVE)
				.attr(voice)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.FEMALE, Gender.NEUTRAL)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.ACCUSATIVE)
				.attr(definiteness)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PERFECTIVE)
				.attr(voice)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE, Gender.FEMALE, Gender.NEUTRAL)
				.attr(Number.SINGULAR)
				.attr(Case.GENITIVE, Case.DATIVE, Case.INSTRUMENTAL,
						Case.LOCATIVE)
				.attr(Definiteness.FULL_ART)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PERFECTIVE)
				.attr(voice)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.ACCUSATIVE)
				.attr(Definiteness.FULL_ART)
				.attr(Animacy.YES)
				.attr(Aspect.PERFECTIVE)
				.attr(voice)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.ACCUSATIVE)
				.attr(definiteness)
				.attr(Animacy.NO)
				.attr(Aspect.PERFECTIVE)
				.attr(voice)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.NOMINATIVE)
				.attr(definiteness)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PERFECTIVE)
				.attr(voice)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.GENITIVE, Case.DATIVE, Case.INSTRUMENTAL,
						Case.LOCATIVE)
				.attr(Definiteness.FULL_ART)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PERFECTIVE)
				.attr(voice)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// Passive participles of the other two aspects also leave tense empty, unlike the active
		// ones, which carry PRESENT or PAST.
		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE)
				.attr(Definiteness.FULL_ART)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.PASSIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.ACCUSATIVE)
				.attr(Definiteness.FULL_ART)
				.attr(animacy)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.PASSIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.FEMALE, Gender.NEUTRAL)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.ACCUSATIVE)
				.attr(definiteness)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.PASSIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE, Gender.FEMALE, Gender.NEUTRAL)
				.attr(Number.SINGULAR)
				.attr(Case.GENITIVE, Case.DATIVE, Case.INSTRUMENTAL,
						Case.LOCATIVE)
				.attr(Definiteness.FULL_ART)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.PASSIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.ACCUSATIVE)
				.attr(Definiteness.FULL_ART)
				.attr(Animacy.YES)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.PASSIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.ACCUSATIVE)
				.attr(definiteness)
				.attr(Animacy.NO)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.PASSIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.NOMINATIVE)
				.attr(definiteness)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.PASSIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(adjective).attr(AdjectiveType.PARTICIPLE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.GENITIVE, Case.DATIVE, Case.INSTRUMENTAL,
						Case.LOCATIVE)
				.attr(Definiteness.FULL_ART)
				.attr((MTEAttributeValue)null)
				.attr(Aspect.PROGRESSIVE, Aspect.BIASPECTUAL)
				.attr(Voice.PASSIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);


		// First- and second-person personal pronouns give 2 x |number| x 6 tags, with gender empty
		// and animacy fixed to YES.
		iter.category(pronoun).attr(PronounType.PERSONAL)
				.attr((MTEAttributeValue)null).attr(Person.FIRST,
						Person.SECOND)
				.attr((MTEAttributeValue)null).attr(Animacy.YES)
				.attr(number)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.ACCUSATIVE, Case.INSTRUMENTAL,
						Case.LOCATIVE)
				.attr(SyntacticType.NOMINAL).iterate(taglist);

		// Third-person singular carries gender but no animacy, giving 3 genders x 6 cases = 18
		// tags. The plural in the next chain leaves gender empty and gives 6 tags.
		iter.category(pronoun).attr(PronounType.PERSONAL)
				.attr((MTEAttributeValue)null).attr(Person.THIRD)
				.attr(Gender.MALE, Gender.FEMALE, Gender.NEUTRAL)
				.attr((MTEAttributeValue)null).attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.ACCUSATIVE, Case.INSTRUMENTAL,
						Case.LOCATIVE)
				.attr(SyntacticType.NOMINAL).iterate(taglist);

		iter.category(pronoun).attr(PronounType.PERSONAL)
				.attr((MTEAttributeValue)null).attr(Person.THIRD)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).attr(Number.PLURAL)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.ACCUSATIVE, Case.INSTRUMENTAL,
						Case.LOCATIVE)
				.attr(SyntacticType.NOMINAL).iterate(taglist);

		// Adjectival pronouns give eight types x 5 cases = 40 masculine singular tags. ACCUSATIVE
		// is left out here and added with animacy in a later chain, while the feminine/neuter
		// chain includes it directly.
		iter.category(pronoun)
				.attr(PronounType.DEMONSTRATIVE, PronounType.INDEFINITE,
						PronounType.POSSESSIVE, PronounType.INTERROGATIVE,
						PronounType.RELATIVE, PronounType.REFLEXIVE,
						PronounType.NEGATIVE, PronounType.GENERAL)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE)
				.attr((MTEAttributeValue)null)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr(SyntacticType.ADJECTIVIAL).iterate(taglist);

		iter.category(pronoun)
				.attr(PronounType.DEMONSTRATIVE, PronounType.INDEFINITE,
						PronounType.POSSESSIVE, PronounType.INTERROGATIVE,
						PronounType.RELATIVE, PronounType.REFLEXIVE,
						PronounType.NEGATIVE, PronounType.GENERAL)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Gender.FEMALE, Gender.NEUTRAL)
				.attr((MTEAttributeValue)null)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.ACCUSATIVE, Case.INSTRUMENTAL,
						Case.LOCATIVE)
				.attr(SyntacticType.ADJECTIVIAL).iterate(taglist);

		iter.category(pronoun)
				.attr(PronounType.DEMONSTRATIVE, PronounType.INDEFINITE,
						PronounType.POSSESSIVE, PronounType.INTERROGATIVE,
						PronounType.RELATIVE,
						PronounType.REFLEXIVE, PronounType.NEGATIVE,
						PronounType.GENERAL)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr(SyntacticType.ADJECTIVIAL).iterate(taglist);

		// Masculine singular accusatives of the adjectival types carry animacy, giving 8 x
		// |animacy| tags. The plural accusative chain that follows has the same count.
		iter.category(pronoun)
				.attr(PronounType.DEMONSTRATIVE, PronounType.INDEFINITE,
						PronounType.POSSESSIVE, PronounType.INTERROGATIVE,
						PronounType.RELATIVE,
						PronounType.REFLEXIVE, PronounType.NEGATIVE,
						PronounType.GENERAL)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE)
				.attr(animacy)
				.attr(Number.SINGULAR)
				.attr(Case.ACCUSATIVE)
				.attr(SyntacticType.ADJECTIVIAL).iterate(taglist);

		iter.category(pronoun)
				.attr(PronounType.DEMONSTRATIVE, PronounType.INDEFINITE,
						PronounType.POSSESSIVE, PronounType.INTERROGATIVE,
						PronounType.RELATIVE,
						PronounType.REFLEXIVE, PronounType.NEGATIVE,
						PronounType.GENERAL)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(animacy)
				.attr(Number.PLURAL)
				.attr(Case.ACCUSATIVE)
				.attr(SyntacticType.ADJECTIVIAL).iterate(taglist);

		// Adverbial pronouns list six types with every other position empty, so exactly six tags
		// are added.
		iter.category(pronoun)
				.attr(PronounType.DEMONSTRATIVE, PronounType.GENERAL,
						PronounType.INDEFINITE, PronounType.INTERROGATIVE,
						PronounType.RELATIVE, PronounType.NEGATIVE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(SyntacticType.ADVERBIAL).iterate(taglist);

		// Nominal neuter inanimate forms give 6 types x 6 cases = 36 tags. The animate masculine
		// set in the next chain uses a narrower four-type list.
		iter.category(pronoun)
				.attr(PronounType.DEMONSTRATIVE,
						PronounType.INDEFINITE,
						PronounType.INTERROGATIVE,
						PronounType.RELATIVE,
						PronounType.NEGATIVE,
						PronounType.GENERAL)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Gender.NEUTRAL)
				.attr(Animacy.NO)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.ACCUSATIVE, Case.INSTRUMENTAL,
						Case.LOCATIVE)
				.attr(SyntacticType.NOMINAL).iterate(taglist);

		iter.category(pronoun)
				.attr(PronounType.INDEFINITE, PronounType.INTERROGATIVE,
						PronounType.RELATIVE, PronounType.NEGATIVE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE)
				.attr(Animacy.YES)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.ACCUSATIVE, Case.INSTRUMENTAL,
						Case.LOCATIVE)
				.attr(SyntacticType.NOMINAL).iterate(taglist);

		// The possessive-referent chains repeat the adjectival layout with ReferentType.POSSESSIVE
		// in the second position. They use a five-type list that includes REFLEXIVE.
		iter.category(pronoun)
				.attr(PronounType.INDEFINITE, PronounType.INTERROGATIVE,
						PronounType.RELATIVE, PronounType.REFLEXIVE,
						PronounType.NEGATIVE)
				.attr(ReferentType.POSSESSIVE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE)
				.attr((MTEAttributeValue)null)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr(SyntacticType.ADJECTIVIAL).iterate(taglist);

		iter.category(pronoun)
				.attr(PronounType.INDEFINITE, PronounType.INTERROGATIVE,
						PronounType.RELATIVE, PronounType.REFLEXIVE,
						PronounType.NEGATIVE)
				.attr(ReferentType.POSSESSIVE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.FEMALE, Gender.NEUTRAL)
				.attr((MTEAttributeValue)null)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.ACCUSATIVE, Case.INSTRUMENTAL,
						Case.LOCATIVE)
				.attr(SyntacticType.ADJECTIVIAL).iterate(taglist);

		iter.category(pronoun)
				.attr(PronounType.INDEFINITE, PronounType.INTERROGATIVE,
						PronounType.RELATIVE, PronounType.REFLEXIVE,
						PronounType.NEGATIVE)
				.attr(ReferentType.POSSESSIVE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr(SyntacticType.ADJECTIVIAL).iterate(taglist);

		iter.category(pronoun)
				.attr(PronounType.INDEFINITE, PronounType.INTERROGATIVE,
						PronounType.RELATIVE, PronounType.REFLEXIVE,
						PronounType.NEGATIVE)
				.attr(ReferentType.POSSESSIVE)
				.attr((MTEAttributeValue)null)
				.attr(Gender.MALE)
				.attr(animacy)
				.attr(Number.SINGULAR)
				.attr(Case.ACCUSATIVE)
				.attr(SyntacticType.ADJECTIVIAL).iterate(taglist);

		iter.category(pronoun)
				.attr(PronounType.INDEFINITE, PronounType.INTERROGATIVE,
						PronounType.RELATIVE, PronounType.REFLEXIVE,
						PronounType.NEGATIVE)
				.attr(ReferentType.POSSESSIVE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(animacy)
				.attr(Number.PLURAL)
				.attr(Case.ACCUSATIVE)
				.attr(SyntacticType.ADJECTIVIAL).iterate(taglist);

		// Reflexive and emphatic nominal pronouns leave gender and number empty and have no
		// NOMINATIVE case. The emphatic set also omits GENITIVE and takes every animacy value.
		iter.category(pronoun)
				.attr(PronounType.REFLEXIVE)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(Animacy.YES)
				.attr((MTEAttributeValue)null)
				.attr(Case.GENITIVE, Case.DATIVE, Case.ACCUSATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr(SyntacticType.NOMINAL).iterate(taglist);

		iter.category(pronoun)
				.attr(PronounType.EMPHATIC)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr(animacy)
				.attr((MTEAttributeValue)null)
				.attr(Case.DATIVE, Case.ACCUSATIVE, Case.INSTRUMENTAL,
						Case.LOCATIVE)
				.attr(SyntacticType.NOMINAL).iterate(taglist);

		// Adverbs get one tag per degree value, then in the next line one tag with the degree left
		// empty.
		iter.category(adverb).attr(degree).iterate(taglist);
		iter.category(adverb).attr((MTEAttributeValue)null).iterate(taglist);
		// Adposition tags number |adpositionType| x |formation| x 5. The five listed cases are the
		// same values held by obliqueCase.
		iter.category(adposition).attr(adpositionType).attr(formation)
				.attr(Case.GENITIVE, Case.DATIVE, Case.ACCUSATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE).iterate(taglist);
		// Gives |conjunctionType| x |formation| tags, with formation changing fastest.
		iter.category(conjunction).attr(conjunctionType).attr(formation)
				.iterate(taglist);

		// Numerals in digit or Roman form: only the first position has two values, so exactly two
		// tags are appended, DIGIT first and ROMAN second.
		iter.category(numeral).attr(NumeralForm.DIGIT, NumeralForm.ROMAN)
				.attr((MTEAttributeValue)null).attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// These two reads depend on the chain above having added exactly two tags, in that order,
		// immediately before. Adding values to any of its positions, or inserting a chain in
		// between, would change which tags are served for ARABIC_NUMBER and ROMAN_NUMBER.
		arabicNumeralTag = taglist.get(taglist.size() - 2);
		romanNumeralTag = taglist.get(taglist.size() - 1);

		// Letter ordinals follow the adjective-like split. First come masculine singular without
		// ACCUSATIVE, feminine/neuter with all six cases and genderless plural, then accusatives
		// that carry animacy.
		iter.category(numeral).attr(NumeralForm.LETTER)
				.attr(NumeralType.ORDINAL)
				.attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(numeral).attr(NumeralForm.LETTER)
				.attr(NumeralType.ORDINAL)
				.attr(Gender.FEMALE, Gender.NEUTRAL)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.ACCUSATIVE, Case.INSTRUMENTAL,
						Case.LOCATIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(numeral).attr(NumeralForm.LETTER)
				.attr(NumeralType.ORDINAL)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// This chain has no trailing null because animacy is itself the sixth and last numeral
		// position.
		iter.category(numeral).attr(NumeralForm.LETTER)
				.attr(NumeralType.ORDINAL)
				.attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.ACCUSATIVE)
				.attr(animacy)
				.iterate(taglist);

		iter.category(numeral).attr(NumeralForm.LETTER)
				.attr(NumeralType.ORDINAL)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.ACCUSATIVE)
				.attr(animacy)
				.iterate(taglist);

		iter.category(numeral).attr(NumeralForm.LETTER)
				.attr(NumeralType.CARDINAL)
				.attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(numeral).attr(NumeralForm.LETTER)
				.attr(NumeralType.CARDINAL)
				.attr(Gender.FEMALE, Gender.NEUTRAL)
				.attr(Number.SINGULAR)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.ACCUSATIVE, Case.INSTRUMENTAL,
						Case.LOCATIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(numeral).attr(NumeralForm.LETTER)
				.attr(NumeralType.CARDINAL)
				.attr(Gender.MALE)
				.attr(Number.SINGULAR)
				.attr(Case.ACCUSATIVE)
				.attr(animacy)
				.iterate(taglist);

		// Cardinal plurals get one chain per gender, each giving two tags, NOMINATIVE then
		// ACCUSATIVE. A genderless plural accusative with animacy and a genderless plural in all
		// six cases follow.
		iter.category(numeral).attr(NumeralForm.LETTER)
				.attr(NumeralType.CARDINAL)
				.attr(Gender.MALE)
				.attr(Number.PLURAL)
				.attr(Case.NOMINATIVE, Case.ACCUSATIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(numeral).attr(NumeralForm.LETTER)
				.attr(NumeralType.CARDINAL)
				.attr(Gender.FEMALE)
				.attr(Number.PLURAL)
				.attr(Case.NOMINATIVE, Case.ACCUSATIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(numeral).attr(NumeralForm.LETTER)
				.attr(NumeralType.CARDINAL)
				.attr(Gender.NEUTRAL)
				.attr(Number.PLURAL)
				.attr(Case.NOMINATIVE, Case.ACCUSATIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		iter.category(numeral).attr(NumeralForm.LETTER)
				.attr(NumeralType.CARDINAL)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.ACCUSATIVE)
				.attr(animacy)
				.iterate(taglist);

		iter.category(numeral).attr(NumeralForm.LETTER)
				.attr(NumeralType.CARDINAL)
				.attr((MTEAttributeValue)null)
				.attr(Number.PLURAL)
				.attr(Case.NOMINATIVE, Case.GENITIVE, Case.DATIVE,
						Case.ACCUSATIVE, Case.INSTRUMENTAL, Case.LOCATIVE)
				.attr((MTEAttributeValue)null).iterate(taglist);

		// Categories without attributes get one tag each, built directly. The iterator's loop
		// stops only when position 0 runs past its last value, so it needs at least one position.
		taglist.add(new MTETag(particle));
		taglist.add(new MTETag(interjection));
		taglist.add(new MTETag(abbreviation));
		taglist.add(new MTETag(residual));
		// residual was appended last, so the final list element is its tag. This read must stay
		// directly after that add.
		residualTag = taglist.get(taglist.size() - 1);

		// Copies the list into an array of exactly its size, so tag indices are positions in
		// append order.
		tags = new MTETag[taglist.size()];
		taglist.toArray(tags);
	}


	/**
	 * Delegates with the JVM default locale; since the locale form returns null, so does this one.
	 */
	public String getDisplayName() {
		return getDisplayName(Locale.getDefault());
	}

	/**
	 * Returns null for any locale; the argument is not read.
	 */
	public String getDisplayName(Locale local) {
		return null;
	}

	/**
	 * Returns 12, the length of the category array set in the constructor.
	 */
	public int getCategoryCount() {
		return categories.length;
	}

	public Category getCategory(int index) {
		return categories[index];
	}

	/**
	 * Linear scan using the stored category's equals. Returns the first matching position, or -1
	 * if none matches.
	 */
	public int indexOfCategory(Category cat) {
		int result = -1;
		for (int i = 0; i < categories.length; ++i) {
			if (categories[i].equals(cat)) {
				result = i;
				break;
			}
		}
		return result;
	}

	public int getAttributeCount() {
		return attributes.length;
	}

	/**
	 * The index must lie in 0..21; any other index throws ArrayIndexOutOfBoundsException from the
	 * array access.
	 */
	public Attribute getAttribute(int index) {
		return attributes[index];
	}

	/**
	 * Same scan as indexOfCategory, over the 22 full attributes. A grouped attribute such as
	 * allGenders is found only if equals reports it equal to one of them.
	 */
	public int indexOfAttribute(Attribute attr) {
		int result = -1;
		for (int i = 0; i < attributes.length; ++i) {
			if (attributes[i].equals(attr)) {
				result = i;
				break;
			}
		}
		return result;
	}

	/**
	 * Number of every tag appended by the constructor, including the four attribute-less ones.
	 */
	public int getTagCount() {
		return tags.length;
	}

	/**
	 * Returns the concrete tag type, which narrows the return type declared by the interface.
	 */
	public MTETag getTag(int index) {
		return tags[index];
	}

	/**
	 * Linear scan over all tags, so lookup cost grows with the tag count. If two stored tags are
	 * equal, the lower index is returned.
	 */
	public int indexOfTag(Tag tag) {
		int result = -1;
		for (int i = 0; i < tags.length; ++i) {
			if (tags[i].equals(tag)) {
				result = i;
				break;
			}
		}
		return result;
	}

	/**
	 * Maps three keys to tags captured during construction by calling each constant's equals with
	 * the key. Any other key yields null.
	 */
	public Tag getSpecialTag(Object key) {
		Tag result = null;
		if (SpecialTags.UNRECOGNIZED.equals(key)) {
			result = residualTag;
		} else if (SpecialTags.ARABIC_NUMBER.equals(key)) {
			result = arabicNumeralTag;
		} else if (SpecialTags.ROMAN_NUMBER.equals(key)) {
			result = romanNumeralTag;
		}
		return result;
	}


	/**
	 * Positions here are the category indices used by getCategory and indexOfCategory.
	 */
	private final MTECategory[] categories;
	private final MTEAttribute[] attributes;
	/**
	 * Every generated tag, in append order.
	 */
	private final MTETag[] tags;
	/**
	 * Captured by list position during construction; these are also elements of tags.
	 */
	private final MTETag residualTag;
	private final MTETag arabicNumeralTag;
	private final MTETag romanNumeralTag;


	/**
	 * Builds tags as the Cartesian product of one value array per category attribute. It keeps
	 * state between calls: category resets the arrays, each attr call appends one position, and
	 * iterate expands them. Calls must come in that order, and positions must match the category's
	 * attribute order.
	 */
	private static class AttrValueIterator {

		public AttrValueIterator() {
			valueList = new ArrayList<MTEAttributeValue[]>();
		}

		/**
		 * Clears positions from the previous chain; without this the next iterate would see extra
		 * arrays.
		 */
		public AttrValueIterator category(MTECategory cat) {
			valueList.clear();
			category = cat;
			return this;
		}

		/**
		 * Adds all values of a whole attribute as one position, storing the array getValues
		 * returns as it is.
		 */
		public AttrValueIterator attr(MTEAttribute attr) {
			valueList.add(attr.getValues());
			return this;
		}

		/**
		 * Adds the given values as one position. A single null value passed with a cast gives a
		 * one-slot position whose tags leave it empty. The array is stored as passed.
		 */
		public AttrValueIterator attr(MTEAttributeValue... values) {
			valueList.add(values);
			return this;
		}

		/**
		 * Works like an odometer over idx. It builds the tag for the current indices, then
		 * advances the last position and carries left on overflow. The tag count is the product of
		 * the array lengths: for lengths 1, 2, 3 it adds 6 tags,
		 * (0,0,0),(0,0,1),(0,0,2),(0,1,0),(0,1,1),(0,1,2). A zero-length array fails the assert or
		 * the array read on the first pass.
		 */
		public AttrValueIterator iterate(ArrayList<MTETag> taglist) {
			int nattr = category.getAttributeCount();
			// Checked only when assertions are enabled. With them off, fewer arrays than
			// attributes fails with IndexOutOfBoundsException, and extra arrays beyond the
			// attribute count are ignored.
			assert nattr == valueList.size();
			int[] idx = new int[nattr];
			for (int i = 0; i < idx.length; ++i) {
				idx[i] = 0;
			}
			boolean hasNext = true;
			while (hasNext) {
				// A fresh array per tag, so each tag receives its own values array.
				MTEAttributeValue[] values = new MTEAttributeValue[nattr];
				for (int i = 0; i < nattr; ++i) {
					assert idx[i] < valueList.get(i).length :
									String.format("%d %d %d",
													i, idx[i],
													valueList.get(i).length);
					values[i] = valueList.get(i)[idx[i]];
				}
				taglist.add(new MTETag(category, values));
				// Carry starts true, so the last position advances exactly once per emitted tag.
				boolean carry = true;
				for (int i = idx.length - 1; i >= 0; --i) {
					if (carry) {
						idx[i]++;
					}
					// Overflow of position 0 means every combination has been emitted; the break
					// skips resetting it.
					if (idx[i] == valueList.get(i).length) {
						if (i == 0) {
							// no more values to iterate
							hasNext = false;
							break;
						}
						// Resets this position and carries into the one to its left.
						idx[i] = 0;
						carry = true;
					} else {
						// Once a position advances without overflow, no position further left
						// changes. The loop still visits them but only compares their unchanged
						// indices.
						carry = false;
					}
				}
			}
			return this;
		}

		/**
		 * Set by category; iterate reads its attribute count.
		 */
		private MTECategory category;
		/**
		 * One value array per attribute position, in the order attr was called.
		 */
		private ArrayList<MTEAttributeValue[]> valueList;
	}
}
