/*
 * Groups references to the selector, validator, factories, rule sets, rate lookup and repository
 * in public mutable fields; it has no logic, so each field stays null until a caller assigns it.
 */
package app.contracts;

import builders.ContractBuilder;
import cards.ContractRepository;
import cards.ProfessionRules;
import rules.ContractValidator;
import rules.HolderRules;
import rules.ProductRules;

public final class ContractModule {
    public ProductSelector selector;
    public ContractValidator contractValidator;
    public ProfessionRules rateLookup;
    public ProductFactory contractFactory;
    public ContractBuilder productFactory;
    public HolderRules holderFactory;
    public RateLookup contractRules;
    public ContractRepository contractRepository;
    public ProductRules productRules;
}
